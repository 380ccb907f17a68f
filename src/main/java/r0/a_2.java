package r0;

import android.os.Build;
import android.os.ext.SdkExtensions;

/** The version of the AdServices SDK extension on this device, 0 where there is none. */
public final class a_2 {
    public static final a_2 a = new a_2();

    public int a() {
        return Build.VERSION.SDK_INT >= 30 ? SdkExtensions.getExtensionVersion(1000000) : 0;
    }
}
