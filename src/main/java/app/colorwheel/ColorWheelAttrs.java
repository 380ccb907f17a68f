package app.colorwheel;

/** The styled attributes a colour wheel reads (none are declared; the defaults apply). */
public final class ColorWheelAttrs {
    public static final int[] ATTRS = new int[13];

    private ColorWheelAttrs() {
    }
}
