// Stand-in for Firebase Remote Config's realtime updates client: with no config server there is
// no realtime stream, so opening one ends at once with nothing.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigRealtimeHttpClient {
    public static Task a(ConfigRealtimeHttpClient client, Task installationId, Task installationToken) {
        return Tasks.forResult(null);
    }
}
