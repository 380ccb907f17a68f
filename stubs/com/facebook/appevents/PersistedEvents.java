// Stand-in for the Facebook SDK's PersistedEvents (not served).
package com.facebook.appevents;

import java.util.HashMap;
import java.util.List;

/** App events saved for later sending, by app id and token. */
public final class PersistedEvents {
    public final HashMap<AccessTokenAppIdPair, List<AppEvent>> events = new HashMap<>();
}
