package keys;

import android.view.KeyEvent;

/** Takes the key events of a window. */
public interface KeyListener {
    boolean onKeyEvent(KeyEvent event);
}
