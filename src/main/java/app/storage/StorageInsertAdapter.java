/*
 * Each Preference becomes one INSERT OR REPLACE of key and long_value, so inserting a key that
 * already exists overwrites its row instead of failing on the key.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Writes a Preference row, replacing the row of the same key. */
public final class StorageInsertAdapter extends EntityInsertionAdapter<Preference> {
    public final MultiStore owner;
    public final int kind;

    public StorageInsertAdapter(MultiStore owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Preference preference) {
        // Bind indexes start at 1 and follow the column order of the query: key, then long_value.
        statement.bindString(1, preference.key);
        // A null value is bound as SQL NULL, because unboxing it for bindLong would throw
        // NullPointerException.
        if (preference.value == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, preference.value);
        }
    }
}
