package O6;

import java.io.Closeable;
import java.io.IOException;

/** Closing without complaints. */
public final class b_2 {
    private b_2() {
    }

    public static void d(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException | RuntimeException ignored) {
        }
    }
}
