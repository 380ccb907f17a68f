/*
 * Static helpers that cast an object to the platform back-callback type, read typed Parcelable
 * extras from an Intent or a Bundle, and register a back callback with a dispatcher.
 */
package app.control;

import android.content.Intent;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.back.BackCallback;

import com.tools.control.center.simplecontrol.ios26.model.WallpaperResponse;

public abstract class CompatUtils {
    public static OnBackInvokedCallback asBackCallback(Object obj) {
        return (OnBackInvokedCallback) obj;
    }

    public static Object getClientMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object getWallpaperResponse(Bundle bundle) {
        return bundle.getParcelable("key_background", WallpaperResponse.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, BackCallback backCallback) {
        // The priority 1000000 is the dispatcher's overlay priority, so this callback gets back
        // events ahead of callbacks at default priority.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backCallback);
    }
}
