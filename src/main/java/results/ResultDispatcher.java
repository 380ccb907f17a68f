package results;

import kotlin.coroutines.Continuation;

/**
 * Resumes a waiting continuation with a value.
 */
public final class ResultDispatcher {
    private ResultDispatcher() {
    }

    public static void dispatch(Object value, Object target) {
        ((Continuation) target).resumeWith(value);
    }
}
