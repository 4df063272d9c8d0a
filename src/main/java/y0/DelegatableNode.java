package y0;

import androidx.compose.ui.Modifier;

/**
 * Base contract for these node interfaces: each one exposes its Modifier.Node.
 */
interface DelegatableNode {

    Modifier.Node getNode();
}
