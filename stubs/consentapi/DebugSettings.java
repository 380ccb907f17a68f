// Stand-in for Google UMP's ConsentDebugSettings: the test devices of a consent request.
package consentapi;

import java.util.List;

public class DebugSettings {
    public final List<String> testDeviceIds;

    public DebugSettings(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
