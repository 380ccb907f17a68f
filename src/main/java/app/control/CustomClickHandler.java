/*
 * Click handler for the customize screen's five buttons, picked by a code fixed at construction.
 * map casts its argument to a View and calls handleClick. For each code, handleClick logs an event
 * under customize_scr and passes a CustomNavigationHandler with the matching code to
 * Interstitials.showThen. Codes 0 to 3 lead to the position, controllers, background and
 * screen-record screens. Any other code becomes navigation code 4, which finishes the activity.
 */
package app.control;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.tools.control.center.simplecontrol.ios26.screen.CustomActivity;
import kotlin.Unit;
import app.functional.Mapper;
import kotlin.jvm.internal.Lambda;
import app.storage.Analytics;
import app.ads2.Interstitials;

public final class CustomClickHandler extends Lambda implements Mapper {

    public final int action;

    public final CustomActivity activity;

    public CustomClickHandler(CustomActivity activity, int action) {
        super(1);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object map(Object value) {
        Unit unit = Unit.INSTANCE;
        // The cases all do the same thing. A non-View argument fails with ClassCastException at
        // the cast.
        switch (action) {
            case 0:
                handleClick((View) value);
                return unit;
            case 1:
                handleClick((View) value);
                return unit;
            case 2:
                handleClick((View) value);
                return unit;
            case 3:
                handleClick((View) value);
                return unit;
            default:
                handleClick((View) value);
                return unit;
        }
    }

    public final void handleClick(View view) {
        int action = this.action;
        CustomActivity customActivity = this.activity;
        switch (action) {
            case 0:
                // checkNotNullParameter throws for a null view before any navigation is queued.
                Intrinsics.checkNotNullParameter(view, "it");
                // Codes here and in CustomNavigationHandler match one to one. For example, code 2
                // here starts BackgroundActivity there.
                Interstitials.showThen(customActivity, customActivity.interEnabled, new CustomNavigationHandler(customActivity, 0));
                Analytics.logEvent(customActivity, "click", "btn_drawer position", "customize_scr");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                Interstitials.showThen(customActivity, customActivity.interEnabled, new CustomNavigationHandler(customActivity, 1));
                Analytics.logEvent(customActivity, "click", "btn_customize_controllers", "customize_scr");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "it");
                Interstitials.showThen(customActivity, customActivity.interEnabled, new CustomNavigationHandler(customActivity, 2));
                Analytics.logEvent(customActivity, "click", "btn_background", "customize_scr");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(view, "it");
                Interstitials.showThen(customActivity, customActivity.interEnabled, new CustomNavigationHandler(customActivity, 3));
                Analytics.logEvent(customActivity, "click", "btn_default_screen_record", "customize_scr");
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                // The back branch logs before deferring, while branches 0 to 3 defer first and log
                // afterwards.
                customActivity.getClass();
                Analytics.logEvent(customActivity, "click", "btn_back", "customize_scr");
                Interstitials.showThen(customActivity, customActivity.interEnabled, new CustomNavigationHandler(customActivity, 4));
                return;
        }
    }
}
