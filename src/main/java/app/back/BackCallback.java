package app.back;

import android.window.OnBackInvokedCallback;

/** A back handler registered ahead of the default ones (API 33 and up). */
public interface BackCallback extends OnBackInvokedCallback {
}
