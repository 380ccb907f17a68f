package apps;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.tools.control.center.simplecontrol.ios26.model.ItemIcon;

/** An app shortcut's label and icon, read from the package manager. */
public final class AppIconLoader {
    private AppIconLoader() {
    }

    /** The activity's label and icon; null when the app is gone. */
    public static ItemIcon loadIcon(Context context, String pkg, String className) {
        PackageManager packageManager = context.getPackageManager();
        try {
            if (className != null) {
                ActivityInfo info = packageManager.getActivityInfo(new ComponentName(pkg, className), 0);
                return new ItemIcon(pkg, className, String.valueOf(info.loadLabel(packageManager)), info.loadIcon(packageManager));
            }
            return new ItemIcon(pkg, null, String.valueOf(packageManager.getApplicationLabel(packageManager.getApplicationInfo(pkg, 0))),
                    packageManager.getApplicationIcon(pkg));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
