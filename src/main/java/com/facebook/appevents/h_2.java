package com.facebook.appevents;

import android.net.Uri;
import android.view.InputEvent;

import kotlin.coroutines.Continuation;

/**
 * Attribution reporting through the platform's measurement API. Each call suspends until the
 * platform answers (Kotlin suspend functions, continuation last).
 */
public abstract class h_2 {
    public abstract Object getMeasurementApiStatus(Continuation continuation);

    public abstract Object registerSource(Uri attributionSource, InputEvent inputEvent, Continuation continuation);

    public abstract Object registerTrigger(Uri trigger, Continuation continuation);
}
