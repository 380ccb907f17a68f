// Stand-in for the Facebook SDK's AppEvent (not served).
package com.facebook.appevents;

/** One logged app event. */
public final class AppEvent {
    public final String name;

    public AppEvent(String name) {
        this.name = name;
    }
}
