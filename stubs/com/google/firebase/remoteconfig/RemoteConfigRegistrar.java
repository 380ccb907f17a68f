// Stand-in for Firebase Remote Config's component registrar (not served).
package com.google.firebase.remoteconfig;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

/** Builds the Remote Config component: the stand-in's single instance. */
public class RemoteConfigRegistrar {
    public static FirebaseRemoteConfig a(Qualified blockingExecutor, ComponentContainer container) {
        return FirebaseRemoteConfig.getInstance();
    }
}
