package app.connection;

/** Makes the network watcher for a listener. */
public interface AdCallback {
    OnLayoutReadyAction createAdapter(NativeFullScreenAd listener);
}
