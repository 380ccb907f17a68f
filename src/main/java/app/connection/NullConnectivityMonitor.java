/*
 * Lets callers start and stop a watcher unconditionally when nothing should be watched. owner is
 * stored but never used here.
 */
package app.connection;

import com.bumptech.glide.TypedDelegate;

/** A network watcher that watches nothing. */
public final class NullConnectivityMonitor implements ConnectivityMonitor {
    public final TypedDelegate owner;

    public NullConnectivityMonitor(TypedDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
