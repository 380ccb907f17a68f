package app.util;

/** Failures of branches that no value should reach. */
public final class Failures {
    private Failures() {
    }

    /** Fails on a value that no branch expects. */
    public static void unexpectedValue(Object value) {
        throw new IllegalStateException("Unexpected value: " + value);
    }
}
