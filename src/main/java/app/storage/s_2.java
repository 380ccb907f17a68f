package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.events.model.TrackingEvent;

/**
 * Delete statement of a DAO; kind 1 is TrackingDao's, which deletes tracking_events rows by id.
 */
public final class s_2 extends EntityDeletionOrUpdateAdapter<TrackingEvent> {
    public final int kind;

    public s_2(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected final String createQuery() {
        return "DELETE FROM `tracking_events` WHERE `id` = ?";
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, TrackingEvent event) {
        statement.bindLong(1, event.id);
    }
}
