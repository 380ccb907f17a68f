package callbacks;

/** A plain callback with no arguments (a native slot's "loaded" or "failed"). */
public interface Callback {
    void call();
}
