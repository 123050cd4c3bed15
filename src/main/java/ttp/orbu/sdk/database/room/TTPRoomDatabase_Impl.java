/*
 * Implements the Room database over three tables, events, users and sent_event, at schema version
 * 3. createOpenHelper gives Room a delegate that creates, drops, opens and validates those tables,
 * and Room calls it as the database file is created, migrated or opened. Each of the three DAO
 * getters builds its DAO once, caches it in a volatile field under a lock on this, and shares that
 * one instance with all callers. The table names appear in createAllTables, dropAllTables,
 * onValidateSchema, clearAllTables and createInvalidationTracker, so a table change must be made
 * in each of these places.
 */
package ttp.orbu.sdk.database.room;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cyvidor.EventDao;
import cyvidor.EventDaoImpl;
import cyvidor.Migration1To2;
import cyvidor.Migration2To3;
import cyvidor.SentEventDao;
import cyvidor.SentEventDaoImpl;
import cyvidor.UserDao;
import cyvidor.UsersDao;

public final class TTPRoomDatabase_Impl extends TTPRoomDatabase {
    /**
     * Field names do not match their types: sentEventDao holds the UsersDao, userDao holds the
     * EventDao, and eventDao holds the SentEventDao. They are volatile because of the
     * double-checked locking below.
     */
    public volatile UsersDao sentEventDao;
    public volatile EventDao userDao;
    public volatile SentEventDao eventDao;

    @Override // ttp.orbu.sdk.database.room.TTPRoomDatabase
    public final SentEventDao sentEventDao() {
        SentEventDao sentEventDao;
        // This fast path takes no lock; the volatile read sees a DAO that another thread has fully
        // published.
        if (this.eventDao != null) {
            return this.eventDao;
        }
        synchronized (this) {
            // The field is rechecked under the lock, so two threads that both passed the first
            // check still create only one SentEventDaoImpl.
            if (this.eventDao == null) {
                this.eventDao = new SentEventDaoImpl(this);
            }
            sentEventDao = this.eventDao;
        }
        return sentEventDao;
    }

    @Override // ttp.orbu.sdk.database.room.TTPRoomDatabase
    public final UsersDao userDao() {
        UsersDao userDao;
        // Same double-checked pattern as sentEventDao(), creating one UserDao.
        if (this.sentEventDao != null) {
            return this.sentEventDao;
        }
        synchronized (this) {
            if (this.sentEventDao == null) {
                this.sentEventDao = new UserDao(this);
            }
            userDao = this.sentEventDao;
        }
        return userDao;
    }

    @Override // ttp.orbu.sdk.database.room.TTPRoomDatabase
    public final EventDao eventDao() {
        EventDao eventDao;
        // Same double-checked pattern, creating one EventDaoImpl.
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new EventDaoImpl(this);
            }
            eventDao = this.userDao;
        }
        return eventDao;
    }

    @Override // androidx.room.RoomDatabase
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room compares the delegate's version 3 with the version stored in the file to choose
        // between create, migrate or plain open. The two strings after the delegate are the
        // expected identity hash and the legacy hash, which Room checks against room_master_table.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Room calls this on destructive migration; the three drops let createAllTables
                // rebuild the tables from scratch.
                db.execSQL("DROP TABLE IF EXISTS `events`");
                db.execSQL("DROP TABLE IF EXISTS `users`");
                db.execSQL("DROP TABLE IF EXISTS `sent_event`");
                if (TTPRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = TTPRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) TTPRoomDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onCreate(SupportSQLiteDatabase db) {
                // Passes the newly created database to each registered RoomDatabase.Callback, in
                // list order.
                if (TTPRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = TTPRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) TTPRoomDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onOpen(SupportSQLiteDatabase db) {
                // mDatabase must be set before the invalidation tracker is initialised on this
                // connection, and the user callbacks run last so they see a ready database.
                TTPRoomDatabase_Impl.this.mDatabase = db;
                TTPRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (TTPRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = TTPRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) TTPRoomDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Column types, NOT NULL flags and defaults in these statements must match
                // onValidateSchema exactly, or the next open fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` BLOB NOT NULL, `timestamp` INTEGER NOT NULL, `kind` TEXT NOT NULL, `metadata` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `region` TEXT NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `clientIdentifier` TEXT NOT NULL DEFAULT '', `regionStatus` TEXT NOT NULL DEFAULT '', `exRegions` TEXT NOT NULL DEFAULT '', `activated` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `sent_event` (`id` TEXT NOT NULL, `last_sent_event` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The stored identity hash must equal the one given to RoomOpenHelper, and INSERT
                // OR REPLACE keeps a single row under the fixed id.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '40bd5b2e51f0cdd888629a749892c69e')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes any FTS sync triggers before the migration steps run.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each expected TableInfo is compared with the table read from disk, and
                // validation stops at the first mismatch in the order events, users, sent_event.
                // The Column arguments are name, type, notNull, primary-key position (1 for the
                // key column, 0 otherwise), default value and origin.
                HashMap hashMap = new HashMap(4);
                hashMap.put("id", new TableInfo.Column("id", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("metadata", new TableInfo.Column("metadata", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are expected on events; the same empty sets are used
                // for the other two tables.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("events", hashMap, hashSet, hashSet2);
                TableInfo existing = TableInfo.read(db, "events");
                if (!tableInfo.equals(existing)) {
                    // The failure message names the entity class and prints both the expected and
                    // the found schema.
                    return new RoomOpenHelper.ValidationResult(false, "events(ttp.orbu.sdk.repository.model.DBEvent).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
                }
                HashMap hashMap2 = new HashMap(8);
                hashMap2.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The default is the quoted SQL literal '', matching DEFAULT '' in
                // createAllTables. A column created without that default would read back
                // differently and fail the comparison.
                hashMap2.put("clientIdentifier", new TableInfo.Column("clientIdentifier", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("regionStatus", new TableInfo.Column("regionStatus", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("exRegions", new TableInfo.Column("exRegions", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("activated", new TableInfo.Column("activated", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("users", hashMap2, hashSet3, hashSet4);
                TableInfo existing2 = TableInfo.read(db, "users");
                if (!tableInfo2.equals(existing2)) {
                    return new RoomOpenHelper.ValidationResult(false, "users(ttp.orbu.sdk.repository.model.DBUser).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existing2);
                }
                HashMap hashMap3 = new HashMap(2);
                hashMap3.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap3.put("last_sent_event", new TableInfo.Column("last_sent_event", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo tableInfo3 = new TableInfo("sent_event", hashMap3, hashSet5, hashSet6);
                TableInfo existing3 = TableInfo.read(db, "sent_event");
                if (!tableInfo3.equals(existing3)) {
                    return new RoomOpenHelper.ValidationResult(false, "sent_event(ttp.orbu.sdk.repository.model.DBEventSent).\n Expected:\n" + tableInfo3 + "\n Found:\n" + existing3);
                }
                // Reached only when all three tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "40bd5b2e51f0cdd888629a749892c69e", "335f2ac1672955a8900b12c7a81f2982");
        // The helper is built from the configuration's context and file name plus the
        // RoomOpenHelper callback, then created by the configured factory.
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(context);
        builder.name(configuration.name);
        builder.callback(openHelperCallback);
        SupportSQLiteOpenHelper.Configuration helperConfiguration = builder.build();
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws if this runs on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All three deletes commit or roll back together.
            beginTransaction();
            db.execSQL("DELETE FROM `events`");
            db.execSQL("DELETE FROM `users`");
            db.execSQL("DELETE FROM `sent_event`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The checkpoint and VACUUM run even if a delete throws. The checkpoint flushes the
            // write-ahead log, and VACUUM, which SQLite rejects inside a transaction, is skipped
            // when the caller still holds its own outer transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty; only the three named tables are watched for
        // changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "events", "users", "sent_event");
    }

    @Override // androidx.room.RoomDatabase
    public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // The spec map is ignored, and both migrations are built with no arguments.
        return Arrays.asList(new Migration[]{new Migration1To2(), new Migration2To3()});
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No AutoMigrationSpec classes are required.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO interface is mapped to an empty list, meaning none needs a type converter.
        HashMap hashMap = new HashMap();
        hashMap.put(EventDao.class, Collections.emptyList());
        hashMap.put(SentEventDao.class, Collections.emptyList());
        hashMap.put(UsersDao.class, Collections.emptyList());
        return hashMap;
    }
}
