/*
 * Room-style data access for tracking_events. getAll reads every row into TrackingEvent objects
 * ordered by id, insert adds one event, and delete removes a list, with each write in its own
 * transaction. database must be set before any call, insertionAdapter before insert, and
 * deletionAdapter before delete.
 */
package tracking;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.events.model.TrackingEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the table tracking_events. EventDB_Impl wires its fields before handing it out.
 */
public final class TrackingDao {
    public RoomDatabase database;
    public EntityInsertionAdapter<TrackingEvent> insertionAdapter;
    public EntityDeletionOrUpdateAdapter<TrackingEvent> deletionAdapter;
    public SharedSQLiteStatement preparedStatement;

    public final List<TrackingEvent> getAll() {
        // The query takes zero bind arguments; acquire takes a pooled query, which release in the
        // finally block hands back.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tracking_events ORDER BY id", 0);
        // Throws if this thread is inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Columns are looked up by name, so a missing column throws before any row is read.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int eventName = CursorUtil.getColumnIndexOrThrow(cursor, "event_name");
            int placement = CursorUtil.getColumnIndexOrThrow(cursor, "placement");
            int adFormat = CursorUtil.getColumnIndexOrThrow(cursor, "ad_format");
            int adUnitId = CursorUtil.getColumnIndexOrThrow(cursor, "ad_unit_id");
            int value = CursorUtil.getColumnIndexOrThrow(cursor, "value");
            int currency = CursorUtil.getColumnIndexOrThrow(cursor, "currency");
            int detail = CursorUtil.getColumnIndexOrThrow(cursor, "detail");
            int createdAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            // Sized to the row count; an empty table gives an empty list, not null.
            List<TrackingEvent> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                TrackingEvent event = new TrackingEvent();
                event.id = cursor.getLong(id);
                // Each text column is checked for NULL, so a missing value stays null on the
                // event.
                event.eventName = cursor.isNull(eventName) ? null : cursor.getString(eventName);
                event.placement = cursor.isNull(placement) ? null : cursor.getString(placement);
                event.adFormat = cursor.isNull(adFormat) ? null : cursor.getString(adFormat);
                event.adUnitId = cursor.isNull(adUnitId) ? null : cursor.getString(adUnitId);
                event.value = cursor.getDouble(value);
                event.currency = cursor.isNull(currency) ? null : cursor.getString(currency);
                event.detail = cursor.isNull(detail) ? null : cursor.getString(detail);
                event.createdAt = cursor.getLong(createdAt);
                result.add(event);
            }
            return result;
        } finally {
            // The cursor is closed and the query released even when a column lookup throws.
            cursor.close();
            query.release();
        }
    }

    public final void insert(TrackingEvent event) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(event);
            // Without this mark, endTransaction rolls the write back, so an exception from the
            // adapter leaves the table unchanged.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final void delete(List<TrackingEvent> events) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Every event is deleted within one transaction, so either the whole list goes or, on
            // an exception, none of it does.
            deletionAdapter.handleMultiple(events);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
