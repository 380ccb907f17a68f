/*
 * Picks the measurement implementation for the device. create logs the AdServices version and
 * returns an AdServicesMeasurement only on SDK 30 or higher with version 5 or more. Otherwise it
 * returns null, which callers must handle.
 */
package app.measurement;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.InputEvent;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.internal.Intrinsics;

public abstract class MeasurementProvider {

    public static final AdServicesMeasurement create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        StringBuilder sb = new StringBuilder("AdServicesInfo.version=");
        int i = Build.VERSION.SDK_INT;
        AdServicesInfo adServicesVersion = AdServicesInfo.INSTANCE;
        // Below SDK 30 the version is not queried and 0 is logged.
        Log.d("MeasurementManager", sb.append(i >= 30 ? adServicesVersion.version() : 0).toString());
        PlatformMeasurementManager measurementManagerImpl = null;
        // Example: SDK 33 with version 4 returns null.
        if (i >= 30 && adServicesVersion.version() >= 5) {
            measurementManagerImpl = new PlatformMeasurementManager(context);
        }
        if (measurementManagerImpl != null) {
            return new AdServicesMeasurement(measurementManagerImpl);
        }
        return null;
    }

    public abstract ListenableFuture registerSource(Uri uri, InputEvent inputEvent);
}
