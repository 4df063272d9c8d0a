package input.keycodes;

import android.view.KeyEvent;

import androidx.compose.ui.node.DelegatableNode;

/**
 * A key event arrives twice: onPreKeyEvent before the focused child sees it, onKeyEvent after;
 * each returns whether it consumed the event.
 */
public interface KeyInputModifierNode extends DelegatableNode {
    boolean onKeyEvent(KeyEvent event);
    boolean onPreKeyEvent(KeyEvent event);
}
