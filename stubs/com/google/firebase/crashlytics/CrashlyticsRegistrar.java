// Stand-in for Firebase Crashlytics's component registrar (not served).
package com.google.firebase.crashlytics;

import com.google.firebase.components.ComponentContainer;

/** Builds the Crashlytics component: the stand-in's single instance. */
public class CrashlyticsRegistrar {
    public static FirebaseCrashlytics a(CrashlyticsRegistrar registrar, ComponentContainer container) {
        return FirebaseCrashlytics.getInstance();
    }
}
