// Stand-in for the Facebook SDK's SessionEventsState (not served).
package com.facebook.appevents;

import com.facebook.internal.AttributionIdentifiers;

import java.util.ArrayList;
import java.util.List;

/** The app events of one app id and token waiting to be sent. */
public final class SessionEventsState {
    public final AttributionIdentifiers identifiers;
    public final String anonymousAppDeviceGUID;
    public final List<AppEvent> accumulatedEvents = new ArrayList<>();

    public SessionEventsState(AttributionIdentifiers identifiers, String anonymousAppDeviceGUID) {
        this.identifiers = identifiers;
        this.anonymousAppDeviceGUID = anonymousAppDeviceGUID;
    }

    public synchronized void addEvent(AppEvent event) {
        accumulatedEvents.add(event);
    }
}
