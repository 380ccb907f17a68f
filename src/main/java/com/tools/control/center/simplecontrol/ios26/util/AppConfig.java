package com.tools.control.center.simplecontrol.ios26.util;

/**
 * The app's run-time switches, one instance for the process. The remote config fetch reports to
 * it when done.
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    /** Ad units come from the local ids alone, never from remote config. */
    public volatile boolean useLocalIds;
    /** No ad analytics events are logged. */
    public volatile boolean analyticsDisabled;

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
