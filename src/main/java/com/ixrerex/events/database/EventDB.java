/*
 * Room database type whose trackingDao gives access to stored tracking events; instance is a
 * volatile shared slot.
 */
package com.ixrerex.events.database;

import androidx.room.RoomDatabase;

import tracking.TrackingDao;

public abstract class EventDB extends RoomDatabase {
    public static volatile EventDB instance;

    public abstract TrackingDao trackingDao();
}
