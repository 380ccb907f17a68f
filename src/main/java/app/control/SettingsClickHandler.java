/*
 * Click handler for four settings buttons, picked by a code fixed at construction; map casts its
 * argument to a View and calls handleClick. Code 0 opens the terms page through a VIEW intent, and
 * code 1 shows the rating dialog. The remaining codes pass LanguageCustomOpener to
 * Interstitials.showThen with the showInterstitial flag: opener code 0 for language, 1 for control
 * center customization. Each branch logs its click under home_scr.
 */
package app.control;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads2.AdRegistry;
import kotlin.jvm.internal.Intrinsics;
import com.tools.control.center.simplecontrol.ios26.screen.SettingActivity;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;
import kotlin.Unit;
import app.startup.RatingDialogFragment;
import androidx.fragment.app.FragmentManager;
import app.functional.Mapper;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.storage.Analytics;
import app.ads2.Interstitials;

public final class SettingsClickHandler extends Lambda implements Mapper {

    public final int action;

    public final SettingActivity activity;

    public SettingsClickHandler(SettingActivity activity, int action) {
        super(1);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object map(Object value) {
        Unit unit = Unit.INSTANCE;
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
            default:
                handleClick((View) value);
                return unit;
        }
    }

    public final void handleClick(View view) {
        int action = this.action;
        SettingActivity settingActivity = activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                // The rewarded handler is flagged through markSkipNextForeground before the
                // external activity is started.
                AdRegistry.getInstance().getRewardedHandler().markSkipNextForeground();
                Intrinsics.checkNotNullParameter(settingActivity, "<this>");
                String url = "https://policies.example/terms";
                if (!StringsKt.startsWith("https://policies.example/terms", "http", false)) {
                    url = "https://".concat("https://policies.example/terms");
                }
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                // ActivityNotFoundException, thrown when no app handles the VIEW intent, shows a
                // toast. Any other exception goes to Analytics.logError. The click is logged
                // either way.
                try {
                    settingActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Analytics.showToast(settingActivity, 0, "no app found");
                } catch (Exception e) {
                    Analytics.logError(settingActivity, e);
                }
                Analytics.logEvent(settingActivity, "click", "btn_term_policies", "home_scr");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                RatingDialogFragment ratingDialogFragment = new RatingDialogFragment();
                FragmentManager supportFragmentManager = settingActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                // Shown through AppPrefs.showDialog on the support fragment manager, with an empty
                // tag.
                AppPrefs.showDialog(ratingDialogFragment, supportFragmentManager, "");
                Analytics.logEvent(settingActivity, "click", "btn_rate_us", "home_scr");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "it");
                Interstitials.showThen(settingActivity, settingActivity.showInterstitial, new LanguageCustomOpener(settingActivity, 0));
                Analytics.logEvent(settingActivity, "click", "btn_language", "home_scr");
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                // Codes 2 and 3 differ only in the opener code and the logged label.
                Interstitials.showThen(settingActivity, settingActivity.showInterstitial, new LanguageCustomOpener(settingActivity, 1));
                Analytics.logEvent(settingActivity, "click", "btn_customize_control_center", "home_scr");
                return;
        }
    }
}
