package app.core;

import android.app.Application;

/** Holds the running Application for code that has no Context at hand. */
public final class AppHolder {
    public static Application application;

    private AppHolder() {
    }
}
