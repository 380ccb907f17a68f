package app.connection;

/** Makes the network watcher for a listener. */
public interface ConnectivityMonitorFactory {
    ConnectivityMonitor createAdapter(ConnectivityListener listener);
}
