// Stand-in for the Facebook SDK's attribution lookup (not served): no advertising ids are available.
package V1;

import android.content.Context;

import com.facebook.internal.AttributionIdentifiers;

/** Reads the device's advertising ids; without the SDK's services there are none (null). */
public final class SessionStore {
    private SessionStore() {
    }

    public static AttributionIdentifiers getAttributionIdentifiers(Context context) {
        return null;
    }
}
