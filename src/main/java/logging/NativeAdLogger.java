package logging;

import kotlin.jvm.functions.Function0;

/** The native ad code's log; lazy messages are built only while AdLogger is enabled. */
public final class NativeAdLogger {
    private NativeAdLogger() {
    }

    public static void log(String tag, String message) {
        AdLogger.log(tag, message);
    }

    public static void log(String tag, Function0<String> message) {
        if (AdLogger.enabled) {
            AdLogger.log(tag, message.invoke());
        }
    }
}
