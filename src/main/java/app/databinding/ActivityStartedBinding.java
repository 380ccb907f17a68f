/*
 * Holds the start screen's views and layoutType. The constructor sets each one once, and all of
 * them are final afterwards.
 */
package app.databinding;

import android.view.View;

/** Views of the start pages screen (layout activity_started), in the order StartedActivity passes them. */
public final class ActivityStartedBinding {
    public final View root;
    public final View actionLayout;
    public final View adFrame;
    public final View adFrame2;
    public final View indicator;
    public final View loadingView;
    public final View nextAction;
    public final View viewPager;
    public final int layoutType;

    /**
     * All seven view parameters after root are typed View. A swapped pair, such as adFrame and
     * adFrame2, compiles but binds the wrong views.
     */
    public ActivityStartedBinding(View root, View actionLayout, View adFrame, View adFrame2, View indicator, View loadingView,
            View nextAction, View viewPager, int layoutType) {
        this.root = root;
        this.actionLayout = actionLayout;
        this.adFrame = adFrame;
        this.adFrame2 = adFrame2;
        this.indicator = indicator;
        this.loadingView = loadingView;
        this.nextAction = nextAction;
        this.viewPager = viewPager;
        this.layoutType = layoutType;
    }
}
