package app.connection;

import com.bumptech.glide.TypedDelegate;

/** A network watcher that registers with its owner (kind 1) while started. */
public final class DefaultConnectivityMonitor implements ConnectivityMonitor {
    public final TypedDelegate owner;
    public final int kind;
    public boolean started;

    public DefaultConnectivityMonitor(TypedDelegate owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onStart() {
        started = true;
    }

    @Override
    public void onStop() {
        started = false;
    }
}
