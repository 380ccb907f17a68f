package app.connection;

/** Told when the network connection comes or goes. */
public interface ConnectivityListener {
    void onConnectivityChanged(boolean isConnected);
}
