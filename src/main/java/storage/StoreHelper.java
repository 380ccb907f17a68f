/*
 * Adapts the platform SQLiteOpenHelper to a SupportSQLiteOpenHelper.Callback. Each lifecycle hook
 * wraps the raw database and passes it on, and callback.version sets the schema version. The
 * wrapper is cached in the shared dbRef, so hooks that run on the same SQLiteDatabase all see one
 * FrameworkSQLiteDatabase.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import reference.DatabaseReference;

/**
 * Opens a platform SQLite database and hands each step to the callback, with the database wrapped
 * once and kept in dbRef. flag allows data loss on recovery.
 */
public final class StoreHelper extends SQLiteOpenHelper {
    public final DatabaseReference dbRef;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean flag;

    public StoreHelper(Context context, String name, DatabaseReference dbRef, SupportSQLiteOpenHelper.Callback callback, boolean flag) {
        // The null factory means the default cursor factory; upgrades and downgrades are decided
        // against callback.version.
        super(context, name, null, callback.version);
        this.dbRef = dbRef;
        this.callback = callback;
        this.flag = flag;
    }

    public SupportSQLiteDatabase wrap(SQLiteDatabase db) {
        Object held = dbRef.value;
        // A new wrapper is made only when dbRef holds no FrameworkSQLiteDatabase or holds one that
        // wraps a different SQLiteDatabase object.
        if (!(held instanceof FrameworkSQLiteDatabase) || !((FrameworkSQLiteDatabase) held).isDelegate(db)) {
            dbRef.value = new FrameworkSQLiteDatabase(db);
        }
        // Reads from dbRef rather than a local variable, so the caller always gets the wrapper
        // that is now shared.
        return (SupportSQLiteDatabase) dbRef.value;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        callback.onConfigure(wrap(db));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onDowngrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(wrap(db));
    }
}
