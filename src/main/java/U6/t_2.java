package U6;

import java.io.IOException;

/** An HTTP/2 connection: R writes its frames; b fails the connection with an error. */
public final class t_2 {
    public final Writer R;
    public IOException failure;

    public t_2(Writer writer) {
        this.R = writer;
    }

    public void b(IOException error) {
        failure = error;
    }

    /** Writes frames; h writes a ping (ack or not) with its two payload words. */
    public interface Writer {
        void h(int payload1, int payload2, boolean ack) throws IOException;
    }
}
