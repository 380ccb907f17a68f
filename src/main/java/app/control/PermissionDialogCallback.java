/*
 * Completion callback run after the permission screen's interstitial. Kind 0 turns the control
 * center on: it saves the flag, opens settings, starts NotificationService with id 11 and finishes
 * the screen. Any other kind only opens settings, the same as the no-ad path of
 * PermissionClickListener kind 0.
 */
package app.control;

import android.content.Intent;

import callback.Callback;

import com.tools.control.center.simplecontrol.ios26.screen.PermissionActivity;
import com.tools.control.center.simplecontrol.ios26.service.NotificationService;
import com.tools.control.center.simplecontrol.ios26.util.AppPrefs;

public final class PermissionDialogCallback implements Callback {
    public final int kind;
    public final PermissionActivity activity;

    public PermissionDialogCallback(PermissionActivity permissionActivity, int i) {
        this.kind = i;
        this.activity = permissionActivity;
    }

    @Override // callback.Callback
    public final void onComplete() {
        int i = this.kind;
        PermissionActivity activity = this.activity;
        switch (i) {
            case 0: {
                boolean observerReady = PermissionActivity.notificationObserverReady;
                AppPrefs.setControlEnabled(activity, true);
                activity.openSettings();
                Intent intent = new Intent(activity, NotificationService.class);
                intent.putExtra("data_id_notification", 11);
                activity.startService(intent);
                // finish comes last, after the settings launch and the service start have been
                // made from the still-live activity.
                activity.finish();
                return;
            }
            default: {
                boolean observerReady = PermissionActivity.notificationObserverReady;
                activity.openSettings();
                return;
            }
        }
    }
}
