// Stand-in for Google Mobile Ads' overlay state (not served).
package Z2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The overlay state of the ads SDK: its token, pending request and whether it is open. */
public final class LmdState {
    public String token;
    public Object pendingRequest;
    public boolean active;
    public final List<String> sentEvents = new ArrayList<>();

    /** Records an event sent to the page; the stand-in has no page. */
    public void sendEvent(String name, Map params) {
        sentEvents.add(name + params);
    }
}
