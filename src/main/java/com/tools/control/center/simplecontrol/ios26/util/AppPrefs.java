package com.tools.control.center.simplecontrol.ios26.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tools.control.center.simplecontrol.ios26.model.ItemControl;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.functional.Mapper;
import app.language.LanguageInfo;
import helpers.ContextHelper;
import kotlin.jvm.functions.Function1;

/**
 * App-wide helpers: the "sharedpreferences" file and its named settings, the throttled click
 * binders, text colours, image loading and the Rx error sink.
 */
public final class AppPrefs {
    public static final String FILE = "sharedpreferences";
    /** Clicks closer together than this on one view are dropped. */
    private static final long CLICK_INTERVAL_MS = 500L;

    private AppPrefs() {
    }

    // ---- the preferences file (one file under every name the callers use) ----

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static SharedPreferences get(Context context) {
        return getPrefs(context);
    }

    public static SharedPreferences prefs(Context context) {
        return getPrefs(context);
    }

    public static SharedPreferences getPreferences(Context context) {
        return getPrefs(context);
    }

    public static SharedPreferences sharedPreferences(Context context) {
        return getPrefs(context);
    }

    // ---- named settings ----

    /** "ena_control_center": the control center is switched on. */
    public static void setControlCenterEnabled(Context context, boolean enabled) {
        getPrefs(context).edit().putBoolean("ena_control_center", enabled).apply();
    }

    public static void setControlEnabled(Context context, boolean enabled) {
        setControlCenterEnabled(context, enabled);
    }

    /** "wallpaper_ct": the panel background, 1 image, 2 transparent. */
    public static void saveMode(int mode, Context context) {
        getPrefs(context).edit().putInt("wallpaper_ct", mode).apply();
    }

    public static void setBackgroundType(int mode, Context context) {
        saveMode(mode, context);
    }

    public static void setServiceState(int mode, Context context) {
        saveMode(mode, context);
    }

    /** "save_bg_success": the background screen shows its "applied" notice while it is set. */
    public static void setWallpaperApplied(Context context, boolean applied) {
        getPrefs(context).edit().putBoolean("save_bg_success", applied).apply();
    }

    /** Hiding the notice (tap or timeout) clears the same flag. */
    public static void setShowTip(Context context, boolean show) {
        setWallpaperApplied(context, show);
    }

    /** The background screen clears the notice flag when it opens. */
    public static void setX(Context context, boolean show) {
        setWallpaperApplied(context, show);
    }

    /**
     * The onboarding's background step was completed ("setup_done"). The start pages themselves
     * count in "start_page_count" (written by the last start page), which the splash reads.
     */
    public static void setSetupDone(Context context, boolean done) {
        getPrefs(context).edit().putBoolean("setup_done", done).apply();
    }

    /** How many times the onboarding (start pages) was completed ("start_page_count"). */
    public static int getStartPageCount(Context context) {
        return getPrefs(context).getInt("start_page_count", 0);
    }

    /**
     * The chosen language from "language_selected" ("pt_BR" gives pt, BR). With none chosen: the
     * system's language when system is true, else the process default.
     */
    public static LanguageInfo getChosenLanguage(Context context, boolean system) {
        String saved = getPrefs(context).getString("language_selected", "");
        if (saved != null && !saved.isEmpty()) {
            String[] parts = saved.split("_");
            return new LanguageInfo(parts[0], parts.length > 1 ? parts[1] : "", 4, 0);
        }
        Locale locale = system ? Resources.getSystem().getConfiguration().getLocales().get(0) : Locale.getDefault();
        return new LanguageInfo(locale.getLanguage(), locale.getCountry(), 4, 0);
    }

    /** "wallpaper_api": the file of a wallpaper saved from the list (state_wall 3). */
    public static String getWallpaperAPI(Context context) {
        return getPrefs(context).getString("wallpaper_api", "");
    }

    /** "wallpaper_gallery": the file of a picture chosen from the gallery (state_wall 4). */
    public static String getWallpaperGallery(Context context) {
        return getPrefs(context).getString("wallpaper_gallery", "");
    }

    public static String getCustomWallpaperPath(Context context) {
        return getWallpaperGallery(context);
    }

    public static String getDeviceWallpaperPath(Context context) {
        return getWallpaperAPI(context);
    }

    /** Night shift schedule, as times of day in millis ("time_start" 22:00, "time_end" 07:00). */
    public static long getScheduleStart(Context context) {
        return getPrefs(context).getLong("time_start", 22L * 3600000L);
    }

    public static long getScheduleEnd(Context context) {
        return getPrefs(context).getLong("time_end", 7L * 3600000L);
    }

    /** The controls chosen on the controller screen ("arr_control", a JSON list). */
    public static ArrayList<ItemControl> loadItemControls(Context context) {
        String json = getPrefs(context).getString("arr_control", "");
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        try {
            ArrayList<ItemControl> list = new Gson().fromJson(json, new TypeToken<ArrayList<ItemControl>>() {
            }.getType());
            return list != null ? list : new ArrayList<>();
        } catch (RuntimeException e) {
            Log.w("AppPrefs", "arr_control", e);
            return new ArrayList<>();
        }
    }

    public static ArrayList<ItemControl> getFavorites(Context context) {
        return loadItemControls(context);
    }

    // ---- edge handle sizes ("width_notification", "height_notification", "color_notification") ----

    private static int screenWidth(Context context) {
        return ContextHelper.getBaseSize(context);
    }

    /** {length, thickness, colour} of the edge handle, in pixels. */
    public static int[] getEdgeMetrics(Context context) {
        int screenWidth = screenWidth(context);
        int minW = screenWidth / 25;
        int minH = screenWidth / 70;
        SharedPreferences prefs = getPrefs(context);
        int width = prefs.getInt("width_notification", minW + screenWidth * 45 / 100 / 2);
        int height = prefs.getInt("height_notification", minH + screenWidth * 6 / 100 / 4);
        int color = prefs.getInt("color_notification", 0x50000000);
        return new int[]{width, height, color};
    }

    public static int[] getSizes(Context context) {
        return getEdgeMetrics(context);
    }

    /** {length in pixels, thickness as a percent of its range} for the position screen's bars. */
    public static int[] getDrawerSize(Context context) {
        int[] metrics = getEdgeMetrics(context);
        int screenWidth = screenWidth(context);
        int minH = screenWidth / 70;
        int maxH = Math.max(1, screenWidth * 6 / 100);
        return new int[]{metrics[0], Math.max(0, Math.min(100, (metrics[1] - minH) * 100 / maxH))};
    }

    public static int getMaxSize(Context context) {
        return 100;
    }

    /** The handle at the top edge sits just under the status bar. */
    public static int getTopOffset(Context context) {
        return getStatusBarHeight(context);
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    // ---- click binders: each drops a second click on the same view within 500 ms ----

    private static void bind(View view, final Object action) {
        view.setOnClickListener(new View.OnClickListener() {
            private long last;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (last != 0L && now - last < CLICK_INTERVAL_MS) {
                    return;
                }
                last = now;
                if (action instanceof Function1) {
                    ((Function1) action).invoke(v);
                } else if (action instanceof Mapper) {
                    ((Mapper) action).map(v);
                }
            }
        });
    }

    public static void setSafeClick(View view, Object action) {
        bind(view, action);
    }

    public static void setSafeClickListener(View view, Object action) {
        bind(view, action);
    }

    public static void setThrottledClickListener(View view, Object action) {
        bind(view, action);
    }

    public static void setOnClick(View view, Object action) {
        bind(view, action);
    }

    public static void setClickAction(View view, Object action) {
        bind(view, action);
    }

    public static void bindClick(View view, Object action) {
        bind(view, action);
    }

    // ---- text colours from colour resources ----

    public static void setTextColorRes(TextView view, int colorRes) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    public static void applyTextColor(TextView view, int colorRes) {
        setTextColorRes(view, colorRes);
    }

    public static void setTextColor(TextView view, int colorRes) {
        setTextColorRes(view, colorRes);
    }

    // ---- images ----

    public static void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    /** Loads a saved wallpaper file; an empty path leaves the view as it is. */
    public static void loadWallpaper(ImageView view, String path) {
        if (path == null || path.isEmpty()) {
            return;
        }
        Glide.with(view).load(new File(path)).into(view);
    }

    // ---- misc ----

    /** Shows the dialog unless the fragment manager has already saved its state. */
    public static void showDialog(DialogFragment dialog, FragmentManager fragmentManager, String tag) {
        if (!fragmentManager.isStateSaved()) {
            dialog.show(fragmentManager, tag);
        }
    }

    /** A comma-separated list of ad unit ids. */
    public static List<String> toIdList(String ids) {
        List<String> list = new ArrayList<>();
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (!id.trim().isEmpty()) {
                    list.add(id.trim());
                }
            }
        }
        return list;
    }

    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** Errors that no subscriber can take: printed, then handed to the thread's handler. */
    public static void reportError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with a null Throwable.");
        }
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
