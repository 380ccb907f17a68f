/*
 * A SharedPreferences listener that, for the language key only, reloads the chosen language from
 * AppPrefs into the application's localeOverride field. Changes to any other key are ignored.
 */
package app.settings;

import android.content.SharedPreferences;

import com.tools.control.center.simplecontrol.ios26.ControlCenterApplication;

import kotlin.jvm.internal.Intrinsics;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

/* Refreshes the application's localized state when the selected language changes. */
public final class LanguageChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ControlCenterApplication application;

    public LanguageChangeListener(ControlCenterApplication controlCenterApplication) {
        this.application = controlCenterApplication;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        ControlCenterApplication application = this.application;
        Intrinsics.checkNotNullParameter(application, "this$0");
        // The constant comes first and Intrinsics.areEqual handles a null key, so a null key is
        // ignored without throwing.
        if (Intrinsics.areEqual("language_selected", str)) {
            application.localeOverride = AppPrefs.getChosenLanguage(application, true);
        }
    }
}
