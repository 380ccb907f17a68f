package app.connection;

/** Watches the network while its request manager runs: onStart begins, onStop ends. */
public interface ConnectivityMonitor {
    void onStart();

    void onStop();
}
