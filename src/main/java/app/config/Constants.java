package app.config;

import common.ActionConsumer;

/**
 * Shared instance built once when the class loads, so every user sees the same object.
 */
public abstract class Constants {

    public static final ActionConsumer DEFAULT_CONFIG = new ActionConsumer(21);
}
