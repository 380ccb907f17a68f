package app.transport;

import android.content.Context;

/** Makes the context a transport backend is created with. */
public interface ContextFactory {
    Context create(Context context);
}
