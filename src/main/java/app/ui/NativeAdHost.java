package app.ui;

import android.view.KeyEvent;
import android.view.View;

/** The view that a forwarded key event goes to. */
public final class NativeAdHost {
    public final View view;

    public NativeAdHost(View view) {
        this.view = view;
    }

    public boolean dispatchKey(KeyEvent event) {
        return view.dispatchKeyEvent(event);
    }
}
