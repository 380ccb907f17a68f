package app.connection;

/** Told when the network connection comes or goes. */
public interface NativeFullScreenAd {
    void onConnectivityChanged(boolean isConnected);
}
