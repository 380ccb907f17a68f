package values;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Small function objects for the panel's Rx chains, chosen by kind. 8: the error end of the
 * panel's state load (logs the failure). 13: the headset pair's combiner slot (unused data).
 */
public final class ValueHolder implements Consumer<Object> {
    public final int kind;

    public ValueHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (value instanceof Throwable) {
            Log.w("ValueHolder", "state load failed", (Throwable) value);
        }
    }
}
