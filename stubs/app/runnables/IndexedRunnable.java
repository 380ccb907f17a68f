// Stand-in for a Facebook SDK background task (not served): kind 14 starts the SDK's feature for
// the app id, and the stand-in SDK has no such feature, so it does nothing.
package app.runnables;

public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
