package app.connection;

import com.bumptech.glide.TypedDelegate;

/** A network watcher that watches nothing. */
public final class DefaultLayoutAction implements ConnectivityMonitor {
    public final TypedDelegate owner;

    public DefaultLayoutAction(TypedDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
