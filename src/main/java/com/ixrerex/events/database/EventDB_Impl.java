/*
 * Room implementation of the event database with a single table, tracking_events. createOpenHelper
 * wires the schema delegate and Room's schema hash check into a SQLite open helper; once the file
 * opens, the delegate calls onOpened, which keeps the handle and starts change tracking.
 * trackingDao lazily builds one access object with insert, delete-by-id and delete-all statements,
 * and clearAllTables empties the table and then reclaims file space.
 */
package com.ixrerex.events.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.SharedSQLiteStatement;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

import app.events.model.TrackingEvent;

import android.content.Context;

import tracking.TrackingDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventDB_Impl extends EventDB {
    public volatile TrackingDao dao;

    @Override
    public final List getAutoMigrations(Map newTypeConverters) {
        // Returns an empty list because this schema declares no automatic migrations.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> viewTables = new HashMap(0);
        // Only tracking_events is watched for changes; no shadow tables or views are mapped.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "tracking_events");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate is built with version 1, and the two strings are the schema hashes
        // RoomOpenHelper checks against those stored in the database file to detect a schema
        // mismatch.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new EventDBOpenDelegate(this, 1), "99f5323f040a6a2fb92b592403c44f8e",
                "34e16077ebed2f216dfb16a412251b22");
        Context context = config.context;
        Intrinsics.checkNotNullParameter(context, "context");
        SupportSQLiteOpenHelper.Configuration configuration = new SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false, false);
        // The final helper comes from the factory in config, so the SQLite backend is whatever the
        // configuration supplied.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final void clearAllTables() {
        // Unless main-thread queries were allowed, this throws on the main thread, since the
        // delete, checkpoint and VACUUM below block.
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // The transaction makes the delete commit or roll back as one unit;
            // setTransactionSuccessful is reached only if the delete did not throw.
            beginTransaction();
            _db.execSQL("DELETE FROM `tracking_events`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs in finally, so even after a failed delete: the full WAL checkpoint moves
            // pending pages into the main file, then VACUUM shrinks it, skipped while an outer
            // transaction is still open because SQLite rejects VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Called by the schema delegate when the file is open: keeps the handle and starts the
     * invalidation tracker, as Room's open step needs.
     */
    public final void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        // Callbacks registered on the builder get onOpen only after the tracker is running, in
        // list order.
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // Empty set because no auto-migration specs are needed.
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap();
        // TrackingDao is registered with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(TrackingDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final TrackingDao trackingDao() {
        // Double-checked lazy creation: the volatile read skips locking once the object exists,
        // and the second null check inside synchronized stops two threads from each building one.
        if (dao != null) {
            return dao;
        }
        synchronized (this) {
            if (dao == null) {
                TrackingDao _tmp = new TrackingDao();
                _tmp.database = this;
                _tmp.insertionAdapter = new EntityInsertionAdapter<TrackingEvent>(this) {
                    @Override
                    protected String createQuery() {
                        // nullif(?, 0) binds NULL for an id of 0 and the id itself otherwise, e.g.
                        // 0 becomes NULL and 42 stays 42; OR ABORT makes a conflicting insert fail
                        // instead of replacing a row.
                        return "INSERT OR ABORT INTO `tracking_events` (`id`,`event_name`,`placement`,`ad_format`,`ad_unit_id`,"
                                + "`value`,`currency`,`detail`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
                    }

                    @Override
                    protected void bind(SupportSQLiteStatement statement, TrackingEvent event) {
                        // Placeholder positions must follow the column list in the query, 1 for id
                        // through 9 for created_at; reordering one side without the other stores
                        // values in the wrong columns.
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

                    private void bindText(SupportSQLiteStatement statement, int index, String text) {
                        // Null strings are bound as SQL NULL because bindString does not accept
                        // null.
                        if (text == null) {
                            statement.bindNull(index);
                        } else {
                            statement.bindString(index, text);
                        }
                    }
                };
                _tmp.deletionAdapter = new EntityDeletionOrUpdateAdapter<TrackingEvent>(this) {
                    @Override
                    protected String createQuery() {
                        // Deletes match on id only, so the other fields of the passed event are
                        // ignored.
                        return "DELETE FROM `tracking_events` WHERE `id` = ?";
                    }

                    @Override
                    protected void bind(SupportSQLiteStatement statement, TrackingEvent event) {
                        statement.bindLong(1, event.id);
                    }
                };
                // Statement for removing every row; Room reuses the compiled statement while it is
                // not in use elsewhere.
                _tmp.preparedStatement = new SharedSQLiteStatement(this) {
                    @Override
                    protected String createQuery() {
                        return "DELETE FROM tracking_events";
                    }
                };
                // Assigned only after all three statements are set, so a thread reading the
                // volatile field outside the lock never sees a half-built object.
                dao = _tmp;
            }
            TrackingDao trackingEntityDao = dao;
            return trackingEntityDao;
        }
    }
}
