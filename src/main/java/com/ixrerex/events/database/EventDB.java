package com.ixrerex.events.database;

import A0.y_2;

import tracking.TrackingDao;

public abstract class EventDB extends y_2 {
    /**
     * Volatile, so a value written on one thread is seen by other threads.
     */
    public static volatile EventDB instance;

    public abstract TrackingDao trackingDao();
}
