package ttp.orbu.sdk.database.room;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.j_2;
import androidx.room.m_2;

import d3.e_2;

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
import cyvidor.UserDao2;

public final class TTPRoomDatabase_Impl extends TTPRoomDatabase {
    /**
     * Field names do not match their types: sentEventDao holds the UserDao2, userDao holds the
     * EventDao, and eventDao holds the SentEventDao. They are volatile because of the
     * double-checked locking below.
     */
    public volatile UserDao2 sentEventDao;
    public volatile EventDao userDao;
    public volatile SentEventDao eventDao;

    @Override // ttp.orbu.sdk.database.room.TTPRoomDatabase
    public final SentEventDao sentEvent() {
        SentEventDao sentEventDao;
        // This fast path takes no lock. Volatile ensures a reader sees either null or a fully
        // constructed DAO.
        if (this.eventDao != null) {
            return this.eventDao;
        }
        // All three DAO getters lock on this, so they serialise against each other.
        synchronized (this) {
            if (this.eventDao == null) {
                this.eventDao = new SentEventDaoImpl(this);
            }
            sentEventDao = this.eventDao;
        }
        return sentEventDao;
    }

    @Override // ttp.orbu.sdk.database.room.TTPRoomDatabase
    public final UserDao2 sentEventDao() {
        UserDao2 userDao;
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
    public final EventDao userDao() {
        EventDao eventDao;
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
    public final e3.c_2 createOpenHelper(androidx.room.c_2 configuration) {
        // The schema version is 3, and it has to agree with the auto migrations listed in
        // getAutoMigrations (1 to 2, then 2 to 3).
        m_2 openHelperCallback = new m_2(configuration, new m_2.a_2(3) {
            @Override // androidx.room.m_2.a_2
            public final void dropAllTables(e3.b_2 db) {
                // Only the three entity tables are dropped; room_master_table stays.
                db.m0("DROP TABLE IF EXISTS `events`");
                db.m0("DROP TABLE IF EXISTS `users`");
                db.m0("DROP TABLE IF EXISTS `sent_event`");
                // getClass() only forces a null check on each callback; none of them is called.
                if (TTPRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = TTPRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.b_2) TTPRoomDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override // androidx.room.m_2.a_2
            public final void onCreate(e3.b_2 db) {
                if (TTPRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = TTPRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.b_2) TTPRoomDatabase_Impl.this.mCallbacks.get(i)).a(db);
                    }
                }
            }

            @Override // androidx.room.m_2.a_2
            public final void onOpen(e3.b_2 db) {
                // The database and invalidation tracker are set up before the callbacks run, so
                // callbacks can already use them.
                TTPRoomDatabase_Impl.this.mDatabase = db;
                TTPRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (TTPRoomDatabase_Impl.this.mCallbacks != null) {
                    int size = TTPRoomDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.b_2) TTPRoomDatabase_Impl.this.mCallbacks.get(i)).b(db);
                    }
                }
            }

            @Override // androidx.room.m_2.a_2
            public final void createAllTables(e3.b_2 db) {
                // IF NOT EXISTS makes re-running harmless. Any change here must be mirrored in
                // onValidateSchema and in the identity hash.
                db.m0("CREATE TABLE IF NOT EXISTS `events` (`id` BLOB NOT NULL, `timestamp` INTEGER NOT NULL, `kind` TEXT NOT NULL, `metadata` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.m0("CREATE TABLE IF NOT EXISTS `users` (`userId` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `region` TEXT NOT NULL, `lastUpdateTime` INTEGER NOT NULL, `clientIdentifier` TEXT NOT NULL DEFAULT '', `regionStatus` TEXT NOT NULL DEFAULT '', `exRegions` TEXT NOT NULL DEFAULT '', `activated` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`userId`))");
                db.m0("CREATE TABLE IF NOT EXISTS `sent_event` (`id` TEXT NOT NULL, `last_sent_event` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.m0("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash passed to the helper below.
                db.m0("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '40bd5b2e51f0cdd888629a749892c69e')");
            }

            @Override // androidx.room.m_2.a_2
            public final void onPostMigrate(e3.b_2 db) {
            }

            @Override // androidx.room.m_2.a_2
            public final void onPreMigrate(e3.b_2 db) {
                d3.c_2.a(db);
            }

            @Override // androidx.room.m_2.a_2
            public final m_2.b_2 onValidateSchema(e3.b_2 db) {
                // Each table's expected columns must mirror its CREATE statement exactly,
                // including names, types, NOT NULL, keys and defaults.
                HashMap hashMap = new HashMap(4);
                hashMap.put("id", new e_2.a_2(1, 1, "id", "BLOB", null, true));
                hashMap.put("timestamp", new e_2.a_2(0, 1, "timestamp", "INTEGER", null, true));
                hashMap.put("kind", new e_2.a_2(0, 1, "kind", "TEXT", null, true));
                hashMap.put("metadata", new e_2.a_2(0, 1, "metadata", "TEXT", null, true));
                // Both sets are empty, so no foreign keys or indices are expected on this table.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                e_2 tableInfo = new e_2("events", hashMap, hashSet, hashSet2);
                e_2 existing = e_2.a(db, "events");
                // The first table that differs fails validation and reports both the expected and
                // the found layout.
                if (!tableInfo.equals(existing)) {
                    return new m_2.b_2(false, "events(ttp.orbu.sdk.repository.model.DBEvent).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
                }
                HashMap hashMap2 = new HashMap(8);
                hashMap2.put("userId", new e_2.a_2(1, 1, "userId", "TEXT", null, true));
                hashMap2.put("deviceId", new e_2.a_2(0, 1, "deviceId", "TEXT", null, true));
                hashMap2.put("region", new e_2.a_2(0, 1, "region", "TEXT", null, true));
                hashMap2.put("lastUpdateTime", new e_2.a_2(0, 1, "lastUpdateTime", "INTEGER", null, true));
                // These defaults must match the DEFAULT clauses of the users table.
                hashMap2.put("clientIdentifier", new e_2.a_2(0, 1, "clientIdentifier", "TEXT", "''", true));
                hashMap2.put("regionStatus", new e_2.a_2(0, 1, "regionStatus", "TEXT", "''", true));
                hashMap2.put("exRegions", new e_2.a_2(0, 1, "exRegions", "TEXT", "''", true));
                hashMap2.put("activated", new e_2.a_2(0, 1, "activated", "INTEGER", "0", true));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                e_2 tableInfo2 = new e_2("users", hashMap2, hashSet3, hashSet4);
                e_2 existing2 = e_2.a(db, "users");
                if (!tableInfo2.equals(existing2)) {
                    return new m_2.b_2(false, "users(ttp.orbu.sdk.repository.model.DBUser).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existing2);
                }
                HashMap hashMap3 = new HashMap(2);
                hashMap3.put("id", new e_2.a_2(1, 1, "id", "TEXT", null, true));
                hashMap3.put("last_sent_event", new e_2.a_2(0, 1, "last_sent_event", "INTEGER", null, true));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                e_2 tableInfo3 = new e_2("sent_event", hashMap3, hashSet5, hashSet6);
                e_2 existing3 = e_2.a(db, "sent_event");
                if (!tableInfo3.equals(existing3)) {
                    return new m_2.b_2(false, "sent_event(ttp.orbu.sdk.repository.model.DBEventSent).\n Expected:\n" + tableInfo3 + "\n Found:\n" + existing3);
                }
                // All three tables matched.
                return new m_2.b_2(true, null);
            }
        }, "40bd5b2e51f0cdd888629a749892c69e", "335f2ac1672955a8900b12c7a81f2982");
        // The open helper is built from the configuration with this callback attached, then
        // created through the configuration.
        Context context = configuration.b;
        e3.c_2.b_2.a_2 builder = new e3.c_2.b_2.a_2(context);
        builder.b = configuration.c;
        builder.c = openHelperCallback;
        e3.c_2.b_2 helperConfiguration = builder.a();
        return configuration.a.a(helperConfiguration);
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Clearing blocks on disk I/O, so it must not run on the main thread.
        assertNotMainThread();
        e3.b_2 db = mOpenHelper.a0();
        try {
            // All three deletes share one transaction, so either every table is cleared or none
            // is.
            beginTransaction();
            db.m0("DELETE FROM `events`");
            db.m0("DELETE FROM `users`");
            db.m0("DELETE FROM `sent_event`");
            setTransactionSuccessful();
        } finally {
            // This runs in finally, so the checkpoint and the conditional VACUUM happen even when
            // a delete throws.
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.a1()) {
                db.m0("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public final j_2 createInvalidationTracker() {
        // Changes are tracked for the three entity tables, and both maps are empty.
        return new j_2(this, new HashMap(0), new HashMap(0), "events", "users", "sent_event");
    }

    @Override // androidx.room.RoomDatabase
    public final List<c3.b_2> getAutoMigrations(@NonNull Map<Class<? extends c3.a_2>, c3.a_2> map) {
        // Migrations are listed in ascending order, and the passed map is not read.
        return Arrays.asList(new c3.b_2[]{new Migration1To2(), new Migration2To3()});
    }

    @Override // androidx.room.RoomDatabase
    public final Set<Class<? extends c3.a_2>> getRequiredAutoMigrationSpecs() {
        // No auto-migration needs a spec class.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // No DAO requires a type converter. A new DAO needs its own entry here.
        HashMap hashMap = new HashMap();
        hashMap.put(EventDao.class, Collections.emptyList());
        hashMap.put(SentEventDao.class, Collections.emptyList());
        hashMap.put(UserDao2.class, Collections.emptyList());
        return hashMap;
    }
}
