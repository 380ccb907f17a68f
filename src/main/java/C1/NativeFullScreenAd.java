package C1;

/** Told when the network connection comes or goes. */
public interface NativeFullScreenAd {
    void onConnectivityChanged(boolean isConnected);
}
