package app.storage;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import logging.AdLogger;

/** Coroutine helpers under the names the rating dialog uses; see Analytics and AdLogger. */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    /** The lifecycle scope of an activity or fragment. */
    public static CoroutineScope getScope(Object owner) {
        return AdLogger.scopeOf(owner);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return Analytics.launch(scope, context, start, block, mask);
    }

    public static void throwOnFailure(Object result) {
        Analytics.throwOnFailure(result);
    }
}
