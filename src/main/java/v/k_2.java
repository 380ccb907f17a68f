package v;

import androidx.work.impl.utils.futures.SettableFuture;

/** The future a Completer (i_2) settles: b is set, failed or cancelled once. */
public final class k_2 {
    public final SettableFuture b = SettableFuture.create();
}
