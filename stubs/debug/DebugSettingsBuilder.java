// Stand-in for Google UMP's ConsentDebugSettings.Builder.
package debug;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import consentapi.DebugSettings;

/**
 * Carries only test device IDs, while UMP's builder also sets a debug geography.
 */
public class DebugSettingsBuilder {
    public final Context context;
    public final List<String> testDeviceIds = new ArrayList<>();

    public DebugSettingsBuilder(Context context) {
        this.context = context;
    }

    public DebugSettings build() {
        return new DebugSettings(new ArrayList<>(testDeviceIds));
    }
}
