/*
 * Pairs the scheduler that runs a timeout with the unit its duration is read in.
 */
package app.timing;

import java.util.concurrent.TimeUnit;

import app.scheduling.Scheduler;

/** A timeout's scheduler and time unit. */
public final class TimeoutConfig {
    public final Scheduler scheduler;
    public final TimeUnit unit;

    public TimeoutConfig(Scheduler scheduler, TimeUnit unit) {
        this.scheduler = scheduler;
        this.unit = unit;
    }
}
