// Stand-in for Google Mobile Ads' request log entry (not served).
package b3;

import android.util.JsonWriter;

import java.io.IOException;

/** Writes a logged request into a JSON log. */
public interface AdLifecycleListener {
    void writeTo(JsonWriter writer) throws IOException;
}
