/*
 * Writes dropped-event counts to the database of the open helper and builds the id lists that SQL
 * IN clauses need. Each call of getDb asks the helper for the writable database, which opens or
 * creates it on first use.
 */
package app.transport;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Iterator;

/** Events kept in SQLite (tables events and log_event_dropped). */
public final class SQLiteEventStore {
    public final SQLiteOpenHelper helper;

    public SQLiteEventStore(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /** The ids as an SQL list, e.g. "(1, 2, 3)". */
    public static String toIdList(Iterable ids) {
        // Items are appended by their string form, with a separator only between them. An empty
        // iterable gives "()", and 1, 2 gives "(1, 2)".
        StringBuilder sb = new StringBuilder("(");
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            sb.append(it.next());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        return sb.append(')').toString();
    }

    public SQLiteDatabase getDb() {
        return helper.getWritableDatabase();
    }

    /** Adds a count of dropped events. */
    public void recordLogEventDropped(DroppedEventCount dropped) {
        // The values go in as bind arguments, and the reason is stored by its number rather than
        // its name.
        getDb().execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)",
                new Object[]{dropped.logSource, dropped.reason.getNumber(), dropped.count});
    }
}
