/*
 * Listener that reacts to the first overlay app-op change by unregistering itself and restarting
 * the permission screen from its current intent.
 */
package app.control;

import android.app.AppOpsManager;
import android.content.Intent;

import com.tools.control.center.simplecontrol.ios26.screen.PermissionActivity;

public final class OverlayOpChangeListener implements AppOpsManager.OnOpChangedListener {
    public final PermissionActivity activity;
    public final AppOpsManager appOps;

    public OverlayOpChangeListener(PermissionActivity permissionActivity, AppOpsManager appOpsManager) {
        this.activity = permissionActivity;
        this.appOps = appOpsManager;
    }

    @Override // android.app.AppOpsManager.OnOpChangedListener
    public final void onOpChanged(String str, String str2) {
        // Unregistering first means one registration triggers the relaunch at most once, even if
        // the op changes again.
        this.appOps.stopWatchingMode(this);
        PermissionActivity activity = this.activity;
        Intent intent = activity.getIntent();
        // The relaunch replaces the task with a fresh copy of the current intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
