package storage;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** How to open one SQLite database: its file name (null for in memory), where, and its callback. */
public final class StoreConfig {
    public final Context context;
    public final String name;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean noBackup;
    public final boolean flag;
    public boolean walEnabled;

    public StoreConfig(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean noBackup, boolean flag) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.noBackup = noBackup;
        this.flag = flag;
    }
}
