package app.transport;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/** A count of events of one log source dropped for one reason. */
public final class DroppedEventCount {
    public final String logSource;
    public final long count;
    public final LogEventDropped.Reason reason;

    public DroppedEventCount(String logSource, long count, LogEventDropped.Reason reason) {
        this.logSource = logSource;
        this.count = count;
        this.reason = reason;
    }
}
