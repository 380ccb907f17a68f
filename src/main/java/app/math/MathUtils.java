package app.math;

/** Small arithmetic helpers. */
public final class MathUtils {
    private MathUtils() {
    }

    /** Maps value out of max onto span, from start: start + value * span / max. */
    public static int scaleValue(int value, int span, int max, int start) {
        return start + value * span / max;
    }
}
