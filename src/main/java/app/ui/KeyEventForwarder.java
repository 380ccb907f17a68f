/*
 * Adapts a NativeAdHost to KeyListener: every key event goes to its dispatchKey, and that result
 * is returned unchanged.
 */
package app.ui;

import android.view.KeyEvent;

import keys.KeyListener;

public final class KeyEventForwarder implements KeyListener {
   public final NativeAdHost delegate;

   public KeyEventForwarder(NativeAdHost nativeAdHost) {
      delegate = nativeAdHost;
   }

   @Override
   public final boolean onKeyEvent(KeyEvent keyEvent) {
      return delegate.dispatchKey(keyEvent);
   }
}
