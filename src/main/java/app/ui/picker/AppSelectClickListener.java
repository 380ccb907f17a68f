/*
 * Click handler for one AppListAdapter row. It drops taps that follow too soon after the adapter's
 * shared lastClickTime, then makes the row's package the chosen recorder app in RecorderActivity.
 * It logs an analytics event, stores the package in pendingRecorder and in the "recorder_app"
 * preference, shows a confirmation toast and sets interstitialEnabled. It then redraws the whole
 * list.
 */
package app.ui.picker;

import android.view.View;
import android.widget.Toast;

import app.storage.Analytics;

import com.tools.control.center.simplecontrol.ios26.R;
import com.tools.control.center.simplecontrol.ios26.model.ItemIcon;
import com.tools.control.center.simplecontrol.ios26.screen.RecorderActivity;

public final class AppSelectClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final int position;

    public AppSelectClickListener(AppListAdapter appListAdapter, int i) {
        this.adapter = appListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        AppListAdapter appListAdapter = this.adapter;
        appListAdapter.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore clicks that come less than 400 ms after the previous one
        if (currentTimeMillis - appListAdapter.lastClickTime >= 400) {
            appListAdapter.lastClickTime = currentTimeMillis;
            ItemIcon appInfo = (ItemIcon) appListAdapter.items.get(i);
            RecorderActivity recorderActivity = (RecorderActivity) appListAdapter.host;
            recorderActivity.getClass();
            Analytics.logEvent(recorderActivity, "select", "btn_app_default_recorder", "recorder_default_scr");
            try {
                String str = appInfo.pkg;
                recorderActivity.pendingRecorder = str;
                recorderActivity.getSharedPreferences("sharedpreferences", 0).edit().putString("recorder_app", str).apply();
                Toast.makeText(recorderActivity, recorderActivity.getString(R.string.done), 0).show();
                // Set true only when saving and the toast both complete. Any exception in that
                // block sets it false instead.
                recorderActivity.interstitialEnabled = true;
            } catch (Exception e) {
                recorderActivity.interstitialEnabled = false;
            }
            // Runs for every accepted tap, whether or not the save failed, so every row rebinds.
            appListAdapter.notifyDataSetChanged();
        }
    }
}
