package app.async;

import kotlinx.coroutines.CompletableDeferred;

/** A request to change the stored data; completion gets the new data or the failure. */
public final class UpdateMessage extends StoreMessage {
    public final CompletableDeferred completion;

    public UpdateMessage(CompletableDeferred completion) {
        this.completion = completion;
    }
}
