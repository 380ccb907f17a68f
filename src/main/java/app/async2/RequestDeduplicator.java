package app.async2;

import java.util.HashMap;
import java.util.Map;

/** Shares one pending request per key: getTokenRequests maps each key to its running task. */
public final class RequestDeduplicator {
    public final Map getTokenRequests = new HashMap();
}
