package R6;

import java.lang.ref.Reference;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/** A pooled connection: d its socket, p the calls using it, q when it went idle, j no new calls. */
public final class j_2 {
    public final Socket d;
    public final List<Reference<?>> p = new ArrayList<>();
    public long q = Long.MAX_VALUE;
    public boolean j;

    public j_2(Socket socket) {
        this.d = socket;
    }
}
