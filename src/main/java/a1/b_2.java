package a1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.events.model.TrackingEvent;

/**
 * Insert statement of a DAO; kind 7 is TrackingDao's, for the table tracking_events.
 */
public final class b_2 extends EntityInsertionAdapter<TrackingEvent> {
    public final int kind;

    public b_2(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    protected final String createQuery() {
        return "INSERT OR ABORT INTO `tracking_events` (`id`,`event_name`,`placement`,`ad_format`,`ad_unit_id`,"
                + "`value`,`currency`,`detail`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, TrackingEvent event) {
        statement.bindLong(1, event.id);
        bindText(statement, 2, event.eventName);
        bindText(statement, 3, event.placement);
        bindText(statement, 4, event.adFormat);
        bindText(statement, 5, event.adUnitId);
        statement.bindDouble(6, event.value);
        bindText(statement, 7, event.currency);
        bindText(statement, 8, event.detail);
        statement.bindLong(9, event.createdAt);
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String text) {
        if (text == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, text);
        }
    }
}
