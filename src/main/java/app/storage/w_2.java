package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement of a DAO; kind 1 is TrackingDao's, which empties tracking_events.
 */
public final class w_2 extends SharedSQLiteStatement {
    public final int kind;

    public w_2(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected final String createQuery() {
        return "DELETE FROM tracking_events";
    }
}
