package app.measurement;

import androidx.work.impl.utils.futures.SettableFuture;

/** The future a Completer settles: delegate is set, failed or cancelled once. */
public final class SafeFuture {
    public final SettableFuture delegate = SettableFuture.create();
}
