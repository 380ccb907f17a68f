package app.connection;

import java.io.IOException;

/** An HTTP/2 connection: writer writes its frames; failConnection fails the connection with an error. */
public final class Http2Connection {
    public final Writer writer;
    public IOException failure;

    public Http2Connection(Writer writer) {
        this.writer = writer;
    }

    public void failConnection(IOException error) {
        failure = error;
    }

    /** Writes frames; ping writes a ping (ack or not) with its two payload words. */
    public interface Writer {
        void ping(int payload1, int payload2, boolean ack) throws IOException;
    }
}
