/*
 * Reads and writes DBUser rows in the users table of a Room database. Each write runs a prepared
 * statement inside its own transaction and commits only when the statement returns without
 * throwing. If it throws, the success mark is skipped and endTransaction rolls the work back.
 * Insert and update bind the same eight columns in the same order, turning exRegions into one
 * string through the converter and activated into 1 or 0; the three reads undo this when
 * rebuilding each DBUser. Every read finds its columns by name and, in a finally block, closes its
 * cursor and returns its query to Room's pool.
 */
package cyvidor;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ttp.orbu.sdk.repository.model.DBUser;

/**
 * Room-style DAO: the adapters built in the constructor hold the SQL and binding code that insert,
 * update and the delete call reuse on every invocation.
 */
public final class UserDao implements UsersDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<DBUser> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<DBUser> updateAdapter;
    public final SharedSQLiteStatement deleteAdapter;
    /**
     * Shared by both bind methods and all three reads, so the exRegions string written by join is
     * read back with split on the same instance.
     */
    public final StringListConverter converter = new StringListConverter();

    /**
     * Returns an empty list, so no converter classes need to be supplied from outside; list
     * conversion goes through the converter field instead.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public UserDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // Column order in the INSERT must match bind indexes 1 to 8 below, so adding a column
        // means changing both places.
        this.insertionAdapter = new EntityInsertionAdapter<DBUser>(roomDatabase) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that clashes on a unique or primary key is deleted and
                // the new row is inserted, instead of the insert failing.
                return "INSERT OR REPLACE INTO `users` (`userId`,`deviceId`,`region`,`lastUpdateTime`,`clientIdentifier`,`regionStatus`,`exRegions`,`activated`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DBUser user) {
                // Each string column binds SQL NULL when its field is null, so a missing value is
                // stored as NULL rather than passed to bindString.
                if (user.userId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, user.userId);
                }
                if (user.deviceId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, user.deviceId);
                }
                if (user.region == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, user.region);
                }
                statement.bindLong(4, user.lastUpdateTime);
                if (user.clientIdentifier == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, user.clientIdentifier);
                }
                if (user.regionStatus == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, user.regionStatus);
                }
                // The list is flattened to one string; a null result from the converter is stored
                // as NULL.
                String fromList = converter.join(user.exRegions);
                if (fromList == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, fromList);
                }
                // SQLite has no boolean type, so activated is stored as 1 or 0, and the reads
                // treat any non-zero value as true.
                statement.bindLong(8, user.activated ? 1L : 0L);
            }
        };
        // Binds the same eight values as the insert, plus userId again as the ninth argument for
        // the WHERE clause.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<DBUser>(roomDatabase) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint clash aborts the statement with an exception instead
                // of replacing rows.
                return "UPDATE OR ABORT `users` SET "
                        + "`userId` = ?,"
                        + "`deviceId` = ?,"
                        + "`region` = ?,"
                        + "`lastUpdateTime` = ?,"
                        + "`clientIdentifier` = ?,"
                        + "`regionStatus` = ?,"
                        + "`exRegions` = ?,"
                        + "`activated` = ? WHERE `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DBUser user) {
                if (user.userId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, user.userId);
                }
                if (user.deviceId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, user.deviceId);
                }
                if (user.region == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, user.region);
                }
                statement.bindLong(4, user.lastUpdateTime);
                if (user.clientIdentifier == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, user.clientIdentifier);
                }
                if (user.regionStatus == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, user.regionStatus);
                }
                String fromList = converter.join(user.exRegions);
                if (fromList == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, fromList);
                }
                statement.bindLong(8, user.activated ? 1L : 0L);
                // A null userId binds NULL, and `userId = NULL` matches no row in SQL, so such an
                // update changes nothing and returns 0.
                if (user.userId == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, user.userId);
                }
            }
        };
        // Delete by userId, kept as a shared statement that each call acquires and then releases
        // instead of compiling it anew.
        this.deleteAdapter = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM users WHERE `userId` = ?";
            }
        };
    }

    /**
     * Returns the SQLite row id of the newly inserted row. Under OR REPLACE, a clashing old row is
     * removed first and the new row takes its place.
     */
    @Override
    public long insert(final DBUser user) {
        // Room guard that throws if this blocking call runs inside a suspending coroutine
        // transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long id = this.insertionAdapter.insertAndReturnId(user);
            // Marking success before endTransaction is what makes it commit. If the insert throws,
            // this line is skipped and the work is rolled back.
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the number of rows whose userId matched and were changed, or 0 when none matched.
     */
    @Override
    public int update(final DBUser user) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int count = this.updateAdapter.handle(user);
            this.database.setTransactionSuccessful();
            return count;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Runs the shared DELETE for the given userId and returns how many rows were removed. A null
     * userId matches nothing in SQL, so the call returns 0.
     */
    @Override
    public int countByRegion(final String userId) {
        this.database.assertNotSuspendingTransaction();
        // The statement is borrowed here and handed back in the finally block, so it is released
        // even when execution throws.
        SupportSQLiteStatement statement = this.deleteAdapter.acquire();
        if (userId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userId);
        }
        this.database.beginTransaction();
        try {
            int count = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return count;
        } finally {
            this.database.endTransaction();
            this.deleteAdapter.release(statement);
        }
    }

    /**
     * Returns every stored user in a new list, which is empty when the table has no rows.
     */
    @Override
    public List<DBUser> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM users", 0);
        this.database.assertNotSuspendingTransaction();
        // The null second argument means no cancellation signal is passed to the query.
        Cursor cursorQuery = this.database.query(query, null);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter; a
            // missing column throws.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "userId");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "deviceId");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "region");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "lastUpdateTime");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "clientIdentifier");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "regionStatus");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "exRegions");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "activated");
            // Sized from the row count so the list does not regrow while rows are added.
            ArrayList<DBUser> users = new ArrayList<>(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                String id = cursorQuery.isNull(columnIndex) ? null : cursorQuery.getString(columnIndex);
                String deviceId = cursorQuery.isNull(columnIndex2) ? null : cursorQuery.getString(columnIndex2);
                String region = cursorQuery.isNull(columnIndex3) ? null : cursorQuery.getString(columnIndex3);
                long lastUpdateTime = cursorQuery.getLong(columnIndex4);
                String clientIdentifier = cursorQuery.isNull(columnIndex5) ? null : cursorQuery.getString(columnIndex5);
                String regionStatus = cursorQuery.isNull(columnIndex6) ? null : cursorQuery.getString(columnIndex6);
                // A NULL exRegions column reaches split as null, not as an empty string.
                List<String> list = this.converter.split(cursorQuery.isNull(columnIndex7) ? null : cursorQuery.getString(columnIndex7));
                // Any non-zero stored value counts as activated: 1 gives true and 0 gives false.
                boolean activated = true;
                if (cursorQuery.getInt(columnIndex8) == 0) {
                    activated = false;
                }
                users.add(new DBUser(id, deviceId, region, lastUpdateTime, clientIdentifier, regionStatus, list, activated));
            }
            return users;
        } finally {
            cursorQuery.close();
            // Closing the cursor and releasing the query run even if mapping throws, which returns
            // the query object to Room's pool for reuse.
            query.release();
        }
    }

    /**
     * Returns the first row whose userId equals the argument, or null when no row matches. A null
     * argument binds NULL, which SQL equality never matches, so it also returns null.
     */
    @Override
    public DBUser findByUserId(String userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM users WHERE `userId` = ?", 1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursorQuery = this.database.query(query, null);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "userId");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "deviceId");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "region");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "lastUpdateTime");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "clientIdentifier");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "regionStatus");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "exRegions");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "activated");
            DBUser user = null;
            String exRegions = null;
            // moveToFirst is false on an empty result, which leaves user null. Only the first row
            // is read, even if more rows match.
            if (cursorQuery.moveToFirst()) {
                String id = cursorQuery.isNull(columnIndex) ? null : cursorQuery.getString(columnIndex);
                String deviceId = cursorQuery.isNull(columnIndex2) ? null : cursorQuery.getString(columnIndex2);
                String region = cursorQuery.isNull(columnIndex3) ? null : cursorQuery.getString(columnIndex3);
                long lastUpdateTime = cursorQuery.getLong(columnIndex4);
                String clientIdentifier = cursorQuery.isNull(columnIndex5) ? null : cursorQuery.getString(columnIndex5);
                String regionStatus = cursorQuery.isNull(columnIndex6) ? null : cursorQuery.getString(columnIndex6);
                // exRegions stays null unless the column holds a value, so split sees null for a
                // NULL column.
                if (!cursorQuery.isNull(columnIndex7)) {
                    exRegions = cursorQuery.getString(columnIndex7);
                }
                List<String> list = this.converter.split(exRegions);
                boolean activated = cursorQuery.getInt(columnIndex8) != 0;
                user = new DBUser(id, deviceId, region, lastUpdateTime, clientIdentifier, regionStatus, list, activated);
            }
            return user;
        } finally {
            cursorQuery.close();
            query.release();
        }
    }

    /**
     * Returns the user with the largest lastUpdateTime, or null when the table is empty. For rows
     * stamped 100 and 250, the row stamped 250 is returned; the query does not fix which row comes
     * back when several share the newest time.
     */
    @Override
    public DBUser findFirst() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM users ORDER BY `lastUpdateTime` DESC LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursorQuery = this.database.query(query, null);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursorQuery, "userId");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "deviceId");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "region");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "lastUpdateTime");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "clientIdentifier");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "regionStatus");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "exRegions");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "activated");
            DBUser user = null;
            String exRegions = null;
            if (cursorQuery.moveToFirst()) {
                String id = cursorQuery.isNull(columnIndex) ? null : cursorQuery.getString(columnIndex);
                String deviceId = cursorQuery.isNull(columnIndex2) ? null : cursorQuery.getString(columnIndex2);
                String region = cursorQuery.isNull(columnIndex3) ? null : cursorQuery.getString(columnIndex3);
                long lastUpdateTime = cursorQuery.getLong(columnIndex4);
                String clientIdentifier = cursorQuery.isNull(columnIndex5) ? null : cursorQuery.getString(columnIndex5);
                String regionStatus = cursorQuery.isNull(columnIndex6) ? null : cursorQuery.getString(columnIndex6);
                if (!cursorQuery.isNull(columnIndex7)) {
                    exRegions = cursorQuery.getString(columnIndex7);
                }
                List<String> list = this.converter.split(exRegions);
                boolean activated = cursorQuery.getInt(columnIndex8) != 0;
                user = new DBUser(id, deviceId, region, lastUpdateTime, clientIdentifier, regionStatus, list, activated);
            }
            return user;
        } finally {
            cursorQuery.close();
            query.release();
        }
    }
}
