package input.keycodes;

import android.view.KeyEvent;

import app.layout2.NodeProvider;

/**
 * Key presses arrive as two separate calls, one for down and one for up, each returning a boolean.
 */
public interface KeyEventHandler extends NodeProvider {
    boolean handleKeyDown(KeyEvent keyEvent);
    boolean handleKeyUp(KeyEvent keyEvent);
}
