package y0;

import androidx.compose.ui.Modifier;

/**
 * Base contract for these node interfaces: each one exposes its a0.n_2.
 */
interface m_2 {

    Modifier.Node getNode();
}
