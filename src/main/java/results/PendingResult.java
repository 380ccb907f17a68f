package results;

/**
 * A suspended caller waiting for a result: target is its continuation.
 */
public final class PendingResult {
    public final Object target;

    public PendingResult(Object target) {
        this.target = target;
    }
}
