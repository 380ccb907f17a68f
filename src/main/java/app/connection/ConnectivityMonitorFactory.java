package app.connection;

/** Makes the network watcher for a listener. */
public interface ConnectivityMonitorFactory {
    OnLayoutReadyAction createAdapter(NativeFullScreenAd listener);
}
