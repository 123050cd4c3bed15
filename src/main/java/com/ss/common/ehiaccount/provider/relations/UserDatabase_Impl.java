/*
 * Implements a Room database holding a single User table keyed by uid. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, validates and opens that table and forwards
 * lifecycle events to any registered callbacks. The configuration must carry a context or opening
 * fails. userDao lazily builds one shared DAO over this database, and the invalidation tracker
 * watches User so observers learn of changes. clearAllTables empties User inside a transaction off
 * the main thread.
 */
package com.ss.common.ehiaccount.provider.relations;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.modules.account.data.user.dao.UserDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class UserDatabase_Impl extends UserDatabase {
    /**
     * Written only inside the synchronized block in userDao(); volatile makes the unlocked read
     * there see a fully built DAO.
     */
    public volatile UserDao userDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Tracks the User table only; the two empty maps mean no shadow tables and no views are
        // registered.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "User");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Lists UserDao with an empty list, so no type converters need to be supplied for it.
        Map<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(UserDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public UserDao userDao() {
        UserDao userDao;
        // Fast path: once the DAO exists, callers return it without taking the lock.
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            // Rechecked under the lock so two threads racing past the first check still create
            // only one UserDao_Impl.
            if (this.userDao == null) {
                this.userDao = new UserDao_Impl(this);
            }
            userDao = this.userDao;
        }
        return userDao;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The first hash passed after this callback must match the identity_hash inserted in
        // createAllTables(); change both together.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops the User table before the callbacks are notified; mCallbacks may be null,
                // then nothing is notified.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `User`");
                if (UserDatabase_Impl.this.mCallbacks != null) {
                    int size = UserDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        UserDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (UserDatabase_Impl.this.mCallbacks != null) {
                    int size = UserDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        UserDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is assigned before the invalidation tracker and the callbacks run, so
                // it is already set during them.
                UserDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                UserDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List list = UserDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        UserDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Columns and types here must match the seven entries built in onValidateSchema(),
                // or validation there returns false.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `User` (`uid` INTEGER NOT NULL, `user_name` TEXT NOT NULL, `photo` TEXT NOT NULL, `grade` INTEGER NOT NULL, `vip_type` INTEGER NOT NULL, `badge_level` INTEGER NOT NULL, `badge_icon` TEXT NOT NULL, PRIMARY KEY(`uid`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash that Room compares on open with the one passed
                // to RoomOpenHelper, so a schema change without updating both is detected.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c4872713b56f3172b14125696134413')");
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes full-text-search sync triggers before migrations run; onPostMigrate adds
                // nothing back, and this schema declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(7);
                // Column arguments start with name, type, not-null and primary-key position; uid
                // has position 1 and is the only key column, while every other column has 0 and no
                // default value.
                hashMap.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
                hashMap.put("user_name", new TableInfo.Column("user_name", "TEXT", true, 0, null, 1));
                hashMap.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, 1));
                hashMap.put("grade", new TableInfo.Column("grade", "INTEGER", true, 0, null, 1));
                hashMap.put("vip_type", new TableInfo.Column("vip_type", "INTEGER", true, 0, null, 1));
                hashMap.put("badge_level", new TableInfo.Column("badge_level", "INTEGER", true, 0, null, 1));
                hashMap.put("badge_icon", new TableInfo.Column("badge_icon", "TEXT", true, 0, null, 1));
                // The two empty sets mean no foreign keys and no indices are expected.
                TableInfo expectedTable = new TableInfo("User", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existingTable = TableInfo.read(supportSQLiteDatabase, "User");
                // TableInfo.read describes the table as it exists in the file; for example, a User
                // table missing badge_icon reads back six columns, the comparison fails and the
                // next return carries both descriptions.
                if (expectedTable.equals(existingTable)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "User(com.ss.common.ehiaccount.provider.relations.User).\n Expected:\n" + expectedTable + "\n Found:\n" + existingTable);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }
        }, "0c4872713b56f3172b14125696134413", "03340d6bd8be5b3622faa3acaed30527");
        // The configured factory builds the helper under the configured database name with the
        // callback above; a null context skips this and throws.
        if (configuration.context != null) {
            return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                    .name(configuration.name).callback(openHelperCallback).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless main-thread queries were allowed, as the delete below
        // blocks on disk.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `User`");
            // Marking success commits the delete at endTransaction; if DELETE throws, this is
            // skipped and finally ends the transaction with a rollback, leaving User unchanged.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }
}
