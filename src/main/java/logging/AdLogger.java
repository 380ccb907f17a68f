package logging;

import android.graphics.Bitmap;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.TypedDelegate;

import java.util.ArrayList;
import java.util.List;

import app.ads2.MessageProvider;
import app.ads2.RemoteConfigHelper;
import kotlinx.coroutines.CoroutineScope;

/**
 * The ad code's log (plain lines always, lazy and debug lines only while enabled) and the small
 * helpers it shares: remote ad unit ids, lifecycle scopes, bitmap preparation, clamping.
 */
public final class AdLogger {
    /** Debug lines and lazily built messages are written only while this is on. */
    public static volatile boolean enabled;

    private AdLogger() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean isDebugEnabled() {
        return enabled;
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void logLazy(String tag, MessageProvider message) {
        if (enabled) {
            Log.i(tag, message.getMessage());
        }
    }

    public static void debugLazy(String tag, MessageProvider message) {
        if (enabled) {
            Log.d(tag, message.getMessage());
        }
    }

    /** The ids under key in remote config (comma-separated), else the local ones. */
    public static List<String> resolveIds(RemoteConfigHelper remoteConfig, String key, List<String> localIds) {
        String value = remoteConfig.getString(key);
        List<String> ids = new ArrayList<>();
        if (value != null) {
            for (String id : value.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids.isEmpty() ? localIds : ids;
    }

    /** The lifecycle scope of an activity (a LifecycleOwner), cancelled when it is destroyed. */
    public static CoroutineScope scopeOf(Object activity) {
        return LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity);
    }

    public static CoroutineScope activityScope(Object activity) {
        return scopeOf(activity);
    }

    /** A holder of an anti-aliased Paint (TypedDelegate kind 14). */
    public static TypedDelegate createPaintDelegate() {
        return new TypedDelegate(14);
    }

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /** Scales a wallpaper down so that its longer side is at most 1920 pixels. */
    public static Bitmap prepareBitmap(Bitmap bitmap) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= 1920) {
            return bitmap;
        }
        float scale = 1920f / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** Blurs a picture: scaled to an eighth and back with filtering. */
    public static Bitmap blurBitmap(Bitmap bitmap) {
        Bitmap prepared = prepareBitmap(bitmap);
        int w = prepared.getWidth();
        int h = prepared.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(prepared, Math.max(1, w / 8), Math.max(1, h / 8), true);
        return Bitmap.createScaledBitmap(small, w, h, true);
    }
}
