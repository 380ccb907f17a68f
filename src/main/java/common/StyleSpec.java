package common;

/** A text style level: a larger level gives larger text. */
public final class StyleSpec {
    public final int level;

    public StyleSpec(int level) {
        this.level = level;
    }
}
