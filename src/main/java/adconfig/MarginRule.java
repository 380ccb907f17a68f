package adconfig;

import com.tools.control.center.simplecontrol.ios26.R;

/**
 * A margin that NativeAdHelper.applyMargins sets on one view of an ad layout: sides are flags
 * (1 top, 2 bottom, 4 start, 8 end), the margin is factor times the options' marginScale, at least
 * minMargin (-1: no minimum); insetSides says which sides also get the window inset.
 */
public final class MarginRule {
    public final int viewId;
    public final int sides;
    public final float factor;
    public final int minMargin;
    public final int insetSides;

    /** The call-to-action's bottom margin, which also clears the navigation bar. */
    public MarginRule() {
        this(R.id.ad_call_to_action, 2, -1, 1f, 2);
    }

    public MarginRule(int viewId, int sides) {
        this(viewId, sides, -1, 1f, 0);
    }

    public MarginRule(int viewId, int sides, float factor) {
        this(viewId, sides, -1, factor, 0);
    }

    public MarginRule(int viewId, int sides, int minMargin, float factor) {
        this(viewId, sides, minMargin, factor, 0);
    }

    private MarginRule(int viewId, int sides, int minMargin, float factor, int insetSides) {
        this.viewId = viewId;
        this.sides = sides;
        this.factor = factor;
        this.minMargin = minMargin;
        this.insetSides = insetSides;
    }

    @Override
    public String toString() {
        return "MarginRule(" + viewId + ", sides=" + sides + ", factor=" + factor + ", min=" + minMargin + ")";
    }
}
