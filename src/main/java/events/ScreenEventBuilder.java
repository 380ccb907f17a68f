package events;

import android.content.Context;

import app.storage.Analytics;

/** Builds a screen-view event: the screen name first, then the context, which sends it. */
public final class ScreenEventBuilder {
    public final int kind;
    public String screenName;

    public ScreenEventBuilder(int kind) {
        this.kind = kind;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setContext(Context context) {
        Analytics.logScreenView(context, screenName);
    }
}
