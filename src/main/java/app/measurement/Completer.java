package app.measurement;

/**
 * Settles one future from a callback: tag is the tag, cancellationFuture the cancellation hook,
 * attemptedSetting whether an outcome was offered.
 */
public final class Completer {
    public Object tag;
    public SafeFuture future;
    public Object cancellationFuture;
    public boolean attemptedSetting;
}
