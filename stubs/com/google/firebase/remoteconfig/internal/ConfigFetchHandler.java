// Stand-in for Firebase Remote Config's fetch handler. There is no config server here: a fetch
// continuation ends at once with nothing new fetched (the values are FirebaseRemoteConfig's).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Date;
import java.util.Map;

public class ConfigFetchHandler {
    /** The fetch that runs when the cache has expired at the given time. */
    public static Task c(ConfigFetchHandler handler, Date fetchTime, Task previous) {
        return Tasks.forResult(null);
    }

    /** The fetch that sends custom headers. */
    public static Task d(ConfigFetchHandler handler, Map customHeaders, Task previous) {
        return Tasks.forResult(null);
    }
}
