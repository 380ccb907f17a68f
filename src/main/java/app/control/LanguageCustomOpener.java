/*
 * Deferred navigation from the settings screen. Code 0 opens LanguageSettingActivity and any other
 * code opens CustomActivity, each started from the SettingActivity held at construction.
 * SettingsClickHandler passes it with code 0 or 1 to Interstitials.showThen.
 */
package app.control;

import android.content.Context;
import android.content.Intent;

import com.tools.control.center.simplecontrol.ios26.screen.CustomActivity;
import com.tools.control.center.simplecontrol.ios26.screen.LanguageSettingActivity;
import com.tools.control.center.simplecontrol.ios26.screen.SettingActivity;
import kotlin.Unit;
import functional.Action;
import kotlin.jvm.internal.Lambda;

public final class LanguageCustomOpener extends Lambda implements Action {

    public final int action;

    public final SettingActivity activity;

    public LanguageCustomOpener(SettingActivity activity, int action) {
        super(0);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object run() {
        Unit unit = Unit.INSTANCE;
        // The activity serves as a plain Context for building and starting the intent.
        Context context = this.activity;
        int action = this.action;
        // Both outer branches repeat the same inner switch, so the outcome depends only on whether
        // action is 0. For example, 1 and 7 both open CustomActivity.
        switch (action) {
            case 0:
                switch (action) {
                    case 0:
                        context.startActivity(new Intent(context, LanguageSettingActivity.class));
                        break;
                    default:
                        context.startActivity(new Intent(context, CustomActivity.class));
                        break;
                }
                return unit;
            default:
                switch (action) {
                    case 0:
                        context.startActivity(new Intent(context, LanguageSettingActivity.class));
                        break;
                    default:
                        context.startActivity(new Intent(context, CustomActivity.class));
                        break;
                }
                return unit;
        }
    }
}
