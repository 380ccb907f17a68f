package app.transport;

import android.content.Context;

/** The transport backends of the app, created in the context that contextFactory makes. */
public final class BackendRegistry {
    public final Context context;
    public final ContextFactory contextFactory;

    public BackendRegistry(Context context, ContextFactory contextFactory) {
        this.context = context;
        this.contextFactory = contextFactory;
    }
}
