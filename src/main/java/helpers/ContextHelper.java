package helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.tools.control.center.simplecontrol.ios26.model.ItemBattery;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import com.tools.control.center.simplecontrol.ios26.R;

/**
 * Small helpers shared by the screens and the ad dialogs.
 */
public final class ContextHelper {
    private ContextHelper() {
    }

    /**
     * Makes a dialog that covers the activity full screen: edge to edge, system bars hidden until
     * swiped in.
     */
    public static void setupDialog(Activity activity, Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        WindowCompat.setDecorFitsSystemWindows(window, false);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * Dismisses a dialog that is showing; null and a failed dismiss (its window gone) are ignored.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (Exception e) {
            Log.w("ContextHelper", "dismissDialog: ", e);
        }
    }

    /** Screen preparation: the app's bar colour on the status and navigation bars, dark icons. */
    public static void colorSystemBars(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        int color = activity.getColor(R.color.bar_color);
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        controller.setAppearanceLightStatusBars(true);
        controller.setAppearanceLightNavigationBars(true);
    }

    // ---- sizes: the screen width, and the panel's base size (half of it on tablets) ----

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The size the panel's tiles and views scale from (resource bool isTablet halves it). */
    public static int getBaseSize(Context context) {
        int width = getScreenWidth(context);
        return context.getResources().getBoolean(R.bool.isTablet) ? width / 2 : width;
    }

    public static int getScreenSize(Context context) {
        return getBaseSize(context);
    }

    public static int getBlurManager(Context context) {
        return getBaseSize(context);
    }

    public static int getAccentColor(Context context) {
        return getBaseSize(context);
    }

    // ---- drawables ----

    /** A rounded rectangle of one colour. */
    public static GradientDrawable createBackground(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    public static GradientDrawable createBackground(float radius, int color) {
        return createBackground(Math.round(radius), color);
    }

    public static GradientDrawable createRoundedDrawable(float radius, int color) {
        return createBackground(Math.round(radius), color);
    }

    public static GradientDrawable createRoundedBackground(int radius, int color) {
        return createBackground(radius, color);
    }

    public static GradientDrawable createRoundedDrawable(int radius, int color) {
        return createBackground(radius, color);
    }

    /** The picture blurred: scaled to an eighth and back with filtering. */
    public static Bitmap blur(Context context, Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, w / 8), Math.max(1, h / 8), true);
        return Bitmap.createScaledBitmap(small, w, h, true);
    }

    // ---- device ----

    /** The battery level in percent and whether it is charging, from the last battery broadcast. */
    public static ItemBattery getBatteryStatus(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return new ItemBattery(false, 0);
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        return new ItemBattery(charging, scale > 0 ? level * 100 / scale : level);
    }

    public static ItemBattery getBatteryInfo(Context context) {
        return getBatteryStatus(context);
    }

    /** A short tap of the vibrator. */
    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(30L, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    /** Opens the camera from the panel; with no camera app the panel's "App not found" toast shows. */
    public static void launchShortcut(Context context) {
        Intent intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.panel_app_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the system screen that grants this app the right to change system settings. */
    public static void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.w("ContextHelper", "openSettings: ", e);
        }
    }
}
