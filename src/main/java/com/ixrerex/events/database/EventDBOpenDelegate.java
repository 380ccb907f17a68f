/*
 * Room's open helper calls this delegate to create, drop and open EventDB's schema.
 * createAllTables builds the single events table and Room's master table, and the identity hash
 * stored there lets Room check the schema on later opens.
 */
package com.ixrerex.events.database;

import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * EventDB's schema for RoomOpenHelper: the table tracking_events.
 */
public final class EventDBOpenDelegate extends RoomOpenHelper.Delegate {
    public final EventDB_Impl database;

    public EventDBOpenDelegate(EventDB_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Only value and created_at are NOT NULL; ids come from AUTOINCREMENT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tracking_events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + " `event_name` TEXT, `placement` TEXT, `ad_format` TEXT, `ad_unit_id` TEXT, `value` REAL NOT NULL,"
                + " `currency` TEXT, `detail` TEXT, `created_at` INTEGER NOT NULL)");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery("99f5323f040a6a2fb92b592403c44f8e"));
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Drops only the events table, not Room's master table.
        db.execSQL("DROP TABLE IF EXISTS `tracking_events`");
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // Hands the opened database to EventDB_Impl so its own open handling runs.
        database.onOpened(db);
    }
}
