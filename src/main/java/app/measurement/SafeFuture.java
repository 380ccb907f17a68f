package app.measurement;

import androidx.work.impl.utils.futures.SettableFuture;

/** The future a Completer settles: b is set, failed or cancelled once. */
public final class SafeFuture {
    public final SettableFuture b = SettableFuture.create();
}
