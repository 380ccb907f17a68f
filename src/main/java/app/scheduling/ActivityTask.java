/*
 * A Runnable whose kind picks what it does with target, which has to be the activity that kind
 * expects. Kind 8 refreshes the permission screen. Kind 9 gathers the launcher apps for the
 * recorder screen. Any other kind does nothing.
 */
package app.scheduling;

import com.tools.control.center.simplecontrol.ios26.screen.PermissionActivity;

/**
 * A task run later for an activity, chosen by kind. 8: the permission screen refreshes its rows
 * and Continue after returning from a system settings screen.
 */
public final class ActivityTask implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                PermissionActivity activity = (PermissionActivity) target;
                // The task may run after the screen has closed, and a finishing or destroyed
                // activity is left untouched.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.updateStatusIcons();
                    activity.updateContinueButton();
                }
                return;
            }
            case 9: {
                // The recorder screen's app list: every launcher activity, handed to its handler.
                com.tools.control.center.simplecontrol.ios26.screen.RecorderActivity activity =
                        (com.tools.control.center.simplecontrol.ios26.screen.RecorderActivity) target;
                android.content.pm.PackageManager pm = activity.getPackageManager();
                android.content.Intent launcher = new android.content.Intent(android.content.Intent.ACTION_MAIN)
                        .addCategory(android.content.Intent.CATEGORY_LAUNCHER);
                java.util.ArrayList<com.tools.control.center.simplecontrol.ios26.model.ItemIcon> apps = new java.util.ArrayList<>();
                // One entry per launcher activity, so an app with several launcher activities
                // appears more than once; each label and icon is loaded here.
                for (android.content.pm.ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
                    apps.add(new com.tools.control.center.simplecontrol.ios26.model.ItemIcon(info.activityInfo.packageName,
                            info.activityInfo.name, String.valueOf(info.loadLabel(pm)), info.loadIcon(pm)));
                }
                // The list travels as the obj of message 0, so the handler's own thread receives
                // it.
                activity.handler.sendMessage(activity.handler.obtainMessage(0, apps));
                return;
            }
            default:
                break;
        }
    }
}
