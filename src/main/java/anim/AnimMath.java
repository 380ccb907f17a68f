package anim;

/** Interpolation helpers. */
public final class AnimMath {
    private AnimMath() {
    }

    /** The value fraction of the way from start to end. */
    public static float lerp(float fraction, int start, int end) {
        return start + fraction * (end - start);
    }
}
