package app.connection;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * A pooled connection: socket its socket, calls the calls using it, idleAtNs when it went idle,
 * noNewExchanges whether it takes no new calls.
 */
public final class RealConnection {
    public final Socket socket;
    public final List<Reference<?>> calls = new ArrayList<>();
    public long idleAtNs = Long.MAX_VALUE;
    public boolean noNewExchanges;

    public RealConnection(Socket socket) {
        this.socket = socket;
    }
}
