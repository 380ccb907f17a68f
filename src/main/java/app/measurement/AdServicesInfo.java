package app.measurement;

import android.os.Build;
import android.os.ext.SdkExtensions;

/** The version of the AdServices SDK extension on this device, 0 where there is none. */
public final class AdServicesInfo {
    public static final AdServicesInfo INSTANCE = new AdServicesInfo();

    public int version() {
        return Build.VERSION.SDK_INT >= 30 ? SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES) : 0;
    }
}
