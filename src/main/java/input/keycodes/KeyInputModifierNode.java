package input.keycodes;

import android.view.KeyEvent;

import androidx.compose.ui.node.DelegatableNode;

/**
 * Key presses arrive as two separate calls, one for down and one for up, each returning a boolean.
 */
public interface KeyEventHandler extends DelegatableNode {
    boolean handleKeyDown(KeyEvent keyEvent);
    boolean handleKeyUp(KeyEvent keyEvent);
}
