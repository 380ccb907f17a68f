/*
 * A Callback whose onComplete does nothing; the int constructor argument is ignored.
 */
package ads.inter;

import callback.Callback;

public final class EmptyCallback implements Callback {
    public EmptyCallback(int variant) {
    }

    @Override
    public final void onComplete() {
    }

    public EmptyCallback() {
    }
}
