package com.ss.common.ehiaccount.provider.relations;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.modules.account.data.user.dao.UserDao_Impl;

import e.a.a.a.h.g_2;

import f.v.b1;
import f.v.g1;
import f.v.n1;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class UserDatabase_Impl extends UserDatabase {
    public volatile UserDao userDao;

    @Override
    public g1 d() {
        return new g1(this, new HashMap(0), new HashMap(0), "User");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> k() {
        Map<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(UserDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public UserDao userDao() {
        // Double-checked lazy init. The volatile field lets the unlocked fast path see a fully
        // built DAO. The lock ensures each database creates at most one UserDao_Impl.
        UserDao userDao;
        if (this.userDao != null) {
            return this.userDao;
        }
        synchronized (this) {
            if (this.userDao == null) {
                this.userDao = new UserDao_Impl(this);
            }
            userDao = this.userDao;
        }
        return userDao;
    }

    @Override
    public SupportSQLiteOpenHelper a(b1 configuration) {
        // The first hash passed after this callback must match the identity_hash inserted in a();
        // change both together.
        n1 openHelperCallback = new n1(configuration, new n1.a(2) {
            @Override
            public void b(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops the User table before the h_4 entries are notified; h_4 may be null, then
                // nothing is notified.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `User`");
                if (UserDatabase_Impl.this.h_4 != null) {
                    int size = UserDatabase_Impl.this.h_4.size();
                    for (int i = 0; i < size; i++) {
                        UserDatabase_Impl.this.h_4.get(i).a();
                    }
                }
            }

            @Override
            public void c(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (UserDatabase_Impl.this.h_4 != null) {
                    int size = UserDatabase_Impl.this.h_4.size();
                    for (int i = 0; i < size; i++) {
                        UserDatabase_Impl.this.h_4.get(i).a(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void d(SupportSQLiteDatabase supportSQLiteDatabase) {
                // a_4 is assigned before a(db) and the h_4 callbacks run, so it is already set
                // during them.
                UserDatabase_Impl.this.a_4 = supportSQLiteDatabase;
                UserDatabase_Impl.this.a(supportSQLiteDatabase);
                List list = UserDatabase_Impl.this.h_4;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        UserDatabase_Impl.this.h_4.get(i).b(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void a(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Columns and types here must match the seven entries built in g(), or validation
                // there returns false.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `User` (`uid` INTEGER NOT NULL, `user_name` TEXT NOT NULL, `photo` TEXT NOT NULL, `grade` INTEGER NOT NULL, `vip_type` INTEGER NOT NULL, `badge_level` INTEGER NOT NULL, `badge_icon` TEXT NOT NULL, PRIMARY KEY(`uid`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 is upserted, so repeated runs keep a single row.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0c4872713b56f3172b14125696134413')");
            }

            @Override
            public void f(SupportSQLiteDatabase supportSQLiteDatabase) {
                g_2.a(supportSQLiteDatabase);
            }

            @Override
            public n1.b g(SupportSQLiteDatabase supportSQLiteDatabase) {
                HashMap hashMap = new HashMap(7);
                // All columns are NOT NULL; only uid has primary-key position 1, the rest 0.
                hashMap.put("uid", new f.v.x1.c.a("uid", "INTEGER", true, 1, null, 1));
                hashMap.put("user_name", new f.v.x1.c.a("user_name", "TEXT", true, 0, null, 1));
                hashMap.put("photo", new f.v.x1.c.a("photo", "TEXT", true, 0, null, 1));
                hashMap.put("grade", new f.v.x1.c.a("grade", "INTEGER", true, 0, null, 1));
                hashMap.put("vip_type", new f.v.x1.c.a("vip_type", "INTEGER", true, 0, null, 1));
                hashMap.put("badge_level", new f.v.x1.c.a("badge_level", "INTEGER", true, 0, null, 1));
                hashMap.put("badge_icon", new f.v.x1.c.a("badge_icon", "TEXT", true, 0, null, 1));
                f.v.x1.c expectedTable = new f.v.x1.c("User", hashMap, new HashSet(0), new HashSet(0));
                f.v.x1.c existingTable = f.v.x1.c.a(supportSQLiteDatabase, "User");
                // On a mismatch, the message holds both expected and found table descriptions.
                if (expectedTable.equals(existingTable)) {
                    return new n1.b(true, null);
                }
                return new n1.b(false, "User(com.ss.common.ehiaccount.provider.relations.User).\n Expected:\n" + expectedTable + "\n Found:\n" + existingTable);
            }

            @Override
            public void e(SupportSQLiteDatabase supportSQLiteDatabase) {
            }
        }, "0c4872713b56f3172b14125696134413", "03340d6bd8be5b3622faa3acaed30527");
        Context context = configuration.b;
        String str = configuration.c;
        // A null context always throws, before the helper is created.
        if (context != null) {
            return configuration.a.create(new SupportSQLiteOpenHelper.b(context, str, openHelperCallback, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
}
