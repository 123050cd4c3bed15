/*
 * Room database backing a single `PostDraft` table at schema version 1. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops and validates the table and passes lifecycle events
 * on to any registered callbacks. The identity hash stored in room_master_table is the same string
 * given to the RoomOpenHelper constructor, which lets Room detect a schema that no longer matches.
 * createInvalidationTracker watches only `PostDraft`, and postDao lazily builds one PostDaoImpl
 * per database. clearAllTables empties the table inside a transaction, then checkpoints the
 * write-ahead log and vacuums.
 */
package com.ss.android.business.community.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import core.base.app.business.community.db.PostDaoImpl;

import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PostDatabase_Impl extends PostDatabase {
    /**
     * Marked volatile so that the instance published by the double-checked locking in postDao is
     * fully visible to other threads.
     */
    public volatile PostDao postDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The argument 1 is the schema version this delegate describes, and RoomOpenHelper
        // compares it with the version on disk to decide whether migrations run.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // `uid` is the primary key and `question_id` is the only nullable column; any
                // change here must also be made in onValidateSchema, or validation fails when the
                // database opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `PostDraft` (`uid` INTEGER NOT NULL, `content` TEXT NOT NULL, `private` INTEGER NOT NULL, `photo_source` TEXT NOT NULL, `session_source` TEXT NOT NULL, `question_id` TEXT, `local_url` TEXT NOT NULL, `tos_key` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`uid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row id 42 holds the identity hash, which must stay equal to the first
                // hash argument of the RoomOpenHelper constructor below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cf783a19f2a3e65ed290e0f0f2763131')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `PostDraft`");
                // mCallbacks may be null when no callbacks were configured, so it is checked
                // before each loop over it.
                if (PostDatabase_Impl.this.mCallbacks != null) {
                    int _size = PostDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        // Each callback is told about the destructive migration only after the
                        // table has been dropped.
                        PostDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }

            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (PostDatabase_Impl.this.mCallbacks != null) {
                    int _size = PostDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        PostDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database reference is stored and the invalidation tracker set up before user
                // callbacks run, so the callbacks see a database that is ready to use.
                PostDatabase_Impl.this.mDatabase = _db;
                PostDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (PostDatabase_Impl.this.mCallbacks != null) {
                    int _size = PostDatabase_Impl.this.mCallbacks.size();

                    for(int _i = 0; _i < _size; ++_i) {
                        PostDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }

            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Sync triggers are dropped before any migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The expected schema, where each Column takes a name, SQL type, not-null flag,
                // primary-key position (1 for `uid`, 0 for the rest), default value (none) and an
                // origin flag.
                HashMap<String, TableInfo.Column> _columnsPostDraft = new HashMap<>(10);
                _columnsPostDraft.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                _columnsPostDraft.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsPostDraft.put("private", new TableInfo.Column("private", "INTEGER", true, 0, null, 1));
                _columnsPostDraft.put("photo_source", new TableInfo.Column("photo_source", "TEXT", true, 0, null, 1));
                _columnsPostDraft.put("session_source", new TableInfo.Column("session_source", "TEXT", true, 0, null, 1));
                // `question_id` is the only column with notNull set to false, matching its
                // nullable TEXT definition above.
                _columnsPostDraft.put("question_id", new TableInfo.Column("question_id", "TEXT", false, 0, null, 1));
                _columnsPostDraft.put("local_url", new TableInfo.Column("local_url", "TEXT", true, 0, null, 1));
                _columnsPostDraft.put("tos_key", new TableInfo.Column("tos_key", "TEXT", true, 0, null, 1));
                _columnsPostDraft.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
                _columnsPostDraft.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysPostDraft = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesPostDraft = new HashSet<>(0);
                TableInfo _infoPostDraft = new TableInfo("PostDraft", _columnsPostDraft, _foreignKeysPostDraft, _indicesPostDraft);
                // The table as it exists on disk is read and compared with the expected one; a
                // mismatch returns a failure result whose message holds both versions.
                TableInfo _existingPostDraft = TableInfo.read(_db, "PostDraft");
                return !_infoPostDraft.equals(_existingPostDraft) ? new RoomOpenHelper.ValidationResult(false, "PostDraft(com.ss.android.business.community.db.PostDraft).\n Expected:\n" + _infoPostDraft + "\n Found:\n" + _existingPostDraft) : new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "cf783a19f2a3e65ed290e0f0f2763131", "509591fc27b900bf7bbfdd5dcd4f4b52");
        Context context = config.context;
        String name = config.name;
        // A null context is rejected here, before any helper is created.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            return config.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, name, _openCallback, false, false));
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // No shadow or view tables are involved, so observers are invalidated only by writes to
        // `PostDraft`.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "PostDraft");
    }

    @Override
    public void clearAllTables() {
        // Fails when called on the main thread, because the delete, checkpoint and VACUUM below do
        // blocking disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `PostDraft`");
            super.setTransactionSuccessful();
        } finally {
            // The finally block always ends the transaction, so if the DELETE throws,
            // setTransactionSuccessful was never reached and the delete is rolled back.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // PostDao needs no type converters, so it maps to an empty list.
        _typeConvertersMap.put(PostDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public PostDao postDao() {
        if (this.postDao != null) {
            return this.postDao;
        } else {
            synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a PostDaoImpl.
                if (this.postDao == null) {
                    this.postDao = new PostDaoImpl(this);
                }

                return this.postDao;
            }
        }
    }
}
