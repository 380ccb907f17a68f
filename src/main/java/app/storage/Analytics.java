package app.storage;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AdEventBuilder;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * The app's event logging (user actions per screen, ad events) and the small helpers the screens
 * and the ad code share with it: toasts, the network check, coroutine launch and results.
 */
public final class Analytics {
    private Analytics() {
    }

    // ---- user events ----

    /** One user action on a screen, e.g. ("click", "btn_back", "permission_scr"). */
    public static void logEvent(Context context, String type, String name, String screen) {
        Bundle params = new Bundle();
        params.putString("action_type", type);
        params.putString("action_name", name);
        params.putString("screen_name", screen);
        FirebaseAnalytics.getInstance(context).logEvent(type, params);
    }

    public static void logScreenEvent(Context context, String type, String name, String screen) {
        logEvent(context, type, name, screen);
    }

    public static void trackEvent(Context context, String type, String name, String screen) {
        logEvent(context, type, name, screen);
    }

    /** A screen was opened. */
    public static void logScreenView(Context context, String screen) {
        logEvent(context, "screen_view", screen, screen);
    }

    public static void logException(Context context, Throwable error) {
        Log.e("Analytics", "exception in " + context.getClass().getSimpleName(), error);
    }

    public static void logError(Context context, Throwable error) {
        logException(context, error);
    }

    // ---- ad events ----

    public static AdEventBuilder newAdEvent() {
        return new AdEventBuilder();
    }

    public static AdEventBuilder newEvent() {
        return new AdEventBuilder();
    }

    public static AdEventBuilder createEvent() {
        return new AdEventBuilder();
    }

    /** A remote ratio as a fraction: values out of 0..1 are clamped. */
    public static float normalizeRatio(float ratio) {
        return Math.max(0f, Math.min(1f, ratio));
    }

    /** Event parameters as a Bundle; numbers and booleans keep their type, others become text. */
    @SafeVarargs
    public static Bundle toBundle(Pair<String, ?>... params) {
        Bundle bundle = new Bundle();
        for (Pair<String, ?> param : params) {
            Object value = param.getSecond();
            if (value instanceof Long) {
                bundle.putLong(param.getFirst(), (Long) value);
            } else if (value instanceof Integer) {
                bundle.putInt(param.getFirst(), (Integer) value);
            } else if (value instanceof Double) {
                bundle.putDouble(param.getFirst(), (Double) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(param.getFirst(), (Boolean) value);
            } else {
                bundle.putString(param.getFirst(), value == null ? null : String.valueOf(value));
            }
        }
        return bundle;
    }

    // ---- ui ----

    public static void showToast(Context context, int duration, String message) {
        Toast.makeText(context, message, duration).show();
    }

    public static void showMessage(Context context, int duration, String message) {
        showToast(context, duration, message);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /** Opens the app with this package name (the media app of the panel's player). */
    public static void handleAction(Context context, String packageName) {
        Intent intent = packageName == null ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            Log.e("Analytics", "handleAction: " + packageName, e);
        }
    }

    // ---- coroutines and results ----

    /** launch with Kotlin's defaults for a null context or start (mask 3 means both defaulted). */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart st = (mask & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start;
        return BuildersKt.launch(scope, ctx, st, block);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
