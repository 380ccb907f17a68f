/*
 * Deferred navigation for the customize screen. run delegates to perform, which starts
 * PositionActivity, ControllerActivity, BackgroundActivity or RecorderActivity for codes 0 to 3,
 * and finishes the CustomActivity for any other code. CustomClickHandler builds it with codes 0 to
 * 4 and hands it to Interstitials.showThen instead of running it directly.
 */
package app.control;

import android.content.Intent;

import com.tools.control.center.simplecontrol.ios26.screen.BackgroundActivity;
import com.tools.control.center.simplecontrol.ios26.screen.ControllerActivity;
import com.tools.control.center.simplecontrol.ios26.screen.CustomActivity;
import com.tools.control.center.simplecontrol.ios26.screen.PositionActivity;
import com.tools.control.center.simplecontrol.ios26.screen.RecorderActivity;
import kotlin.Unit;
import functional.Action;
import kotlin.jvm.internal.Lambda;

public final class CustomNavigationHandler extends Lambda implements Action {

    public final int action;

    public final CustomActivity activity;

    public CustomNavigationHandler(CustomActivity activity, int action) {
        super(0);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object run() {
        Unit unit = Unit.INSTANCE;
        switch (action) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            case 2:
                perform();
                return unit;
            case 3:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }

    /**
     * Each new screen is started from customActivity without finishing it, so the customize screen
     * stays on the back stack; only the default code finishes it.
     */
    public final void perform() {
        int action = this.action;
        CustomActivity customActivity = this.activity;
        switch (action) {
            case 0:
                customActivity.startActivity(new Intent(customActivity, PositionActivity.class));
                return;
            case 1:
                customActivity.startActivity(new Intent(customActivity, ControllerActivity.class));
                return;
            case 2:
                customActivity.startActivity(new Intent(customActivity, BackgroundActivity.class));
                return;
            case 3:
                customActivity.startActivity(new Intent(customActivity, RecorderActivity.class));
                return;
            default:
                // Every code outside 0 to 3 ends here, including 4 from the back button.
                customActivity.finish();
                return;
        }
    }
}
