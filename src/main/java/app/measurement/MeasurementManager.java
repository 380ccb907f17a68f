package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

import kotlin.coroutines.Continuation;

/**
 * Attribution reporting through the platform's measurement API. Each call suspends until the
 * platform answers (Kotlin suspend functions, continuation last). Mirrors the MeasurementManager of
 * androidx.privacysandbox.ads, which is not on the class path here.
 */
public abstract class MeasurementManager {
    public abstract Object getMeasurementApiStatus(Continuation continuation);

    public abstract Object registerSource(Uri attributionSource, InputEvent inputEvent, Continuation continuation);

    public abstract Object registerTrigger(Uri trigger, Continuation continuation);
}
