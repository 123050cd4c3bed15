/*
 * Room data access over the sent_event table, whose rows pair an id column with a last_sent_event
 * long. Reads build a RoomSQLiteQuery, run it on the shared RoomDatabase, map the first cursor row
 * into a DBEventSent, and release the cursor and query in finally. Writes use adapters or a shared
 * statement created once in the constructor, run inside a transaction that is marked successful
 * only after the statement returns, so an exception rolls the work back. Each method asserts it is
 * not inside a suspending transaction before it touches the database.
 */
package cyvidor;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;

import ttp.orbu.sdk.repository.model.DBEventSent;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;

public final class SentEventDaoImpl implements SentEventDao {
    public final RoomDatabase database;
    /**
     * Insert, update and delete helpers all hold the same database, so their statements run inside
     * the transactions the DAO methods begin on it.
     */
    public final EntityInsertionAdapter<DBEventSent> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<DBEventSent> updateAdapter;
    public final SharedSQLiteStatement deleteStatement;

    /**
     * Binds a DBEventSent into the INSERT: eventKind goes to position 1 as the id column, or SQL
     * NULL when absent, and lastSentDate goes to position 2.
     */
    public class InsertionAdapter extends EntityInsertionAdapter<DBEventSent> {
        public InsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public void bind(SupportSQLiteStatement statement, DBEventSent value) {
            String str = value.eventKind;
            if (str == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, str);
            }
            statement.bindLong(2, value.lastSentDate);
        }

        @Override
        public String createQuery() {
            // OR REPLACE means inserting an id that already exists replaces that row instead of
            // failing, so insert also acts as an upsert.
            return "INSERT OR REPLACE INTO `sent_event` (`id`,`last_sent_event`) VALUES (?,?)";
        }
    }

    /**
     * Binds eventKind twice, as the new id at position 1 and again at position 3 for the WHERE
     * match, so the id stays the same and only last_sent_event changes.
     */
    public class UpdateAdapter extends EntityDeletionOrUpdateAdapter<DBEventSent> {
        public UpdateAdapter(RoomDatabase database) {
            super(database);
        }

        @Override
        public void bind(SupportSQLiteStatement statement, DBEventSent value) {
            String str = value.eventKind;
            if (str == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, str);
            }
            statement.bindLong(2, value.lastSentDate);
            String str2 = value.eventKind;
            if (str2 == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, str2);
            }
        }

        @Override
        public String createQuery() {
            // OR ABORT makes a constraint violation abort this statement and raise an error
            // instead of replacing a row.
            return "UPDATE OR ABORT `sent_event` SET `id` = ?,`last_sent_event` = ? WHERE `id` = ?";
        }
    }

    /**
     * One reusable DELETE statement; callers acquire it, bind the id and must release it so the
     * next call can reuse it.
     */
    public final class DeleteStatement extends SharedSQLiteStatement {
        public DeleteStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public String createQuery() {
            return "DELETE FROM sent_event WHERE `id` = ?";
        }
    }

    public SentEventDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new InsertionAdapter(roomDatabase);
        this.updateAdapter = new UpdateAdapter(roomDatabase);
        this.deleteStatement = new DeleteStatement(roomDatabase);
    }

    /**
     * Returns an immutable empty list because this DAO declares no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public int count() {
        // COUNT(`id`) counts only rows whose id is not NULL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT (`id`) FROM sent_event", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = this.database.query(query, null);
        try {
            // A COUNT query yields one row; the 0 fallback covers a cursor that has no first row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            // Runs even when reading throws; release hands the query back to Room for reuse, so
            // the query must not be touched afterwards.
            cursor.close();
            query.release();
        }
    }

    // Deletes the row with this id and returns the number of rows removed
    @Override
    public int countById(String id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        // A null id binds SQL NULL, and `id = NULL` matches no row in SQL, so the delete then
        // returns 0.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // setTransactionSuccessful is reached only if the delete returns; if it throws,
        // endTransaction rolls back, and the statement is released only after the transaction
        // ends.
        this.database.beginTransaction();
        try {
            // Number of rows removed, for example 0 when no row has this id.
            int rows = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return rows;
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(statement);
        }
    }

    /**
     * Returns the first row with this id as a DBEventSent, or null when none matches; getById runs
     * the same query and mapping.
     */
    @Override
    public DBEventSent findById(String id) {
        String eventId;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sent_event WHERE `id` = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = this.database.query(query, null);
        try {
            // Column positions are looked up by name, throwing if a column is absent, so the order
            // of SELECT * columns does not matter.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int lastSentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_sent_event");
            DBEventSent sent = null;
            // Only the first matching row is read; any further rows are ignored and sent stays
            // null on an empty result.
            if (cursor.moveToFirst()) {
                // A NULL id column is kept as a null eventId rather than being turned into a
                // string.
                if (cursor.isNull(idIndex)) {
                    eventId = null;
                } else {
                    eventId = cursor.getString(idIndex);
                }
                long lastSent = cursor.getLong(lastSentIndex);
                sent = new DBEventSent(eventId, lastSent);
            }
            return sent;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Same query and row mapping as findById: the first row with this id, or null.
     */
    @Override
    public DBEventSent getById(String id) {
        String eventId;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM sent_event WHERE `id` = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = this.database.query(query, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int lastSentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_sent_event");
            DBEventSent sent = null;
            if (cursor.moveToFirst()) {
                if (cursor.isNull(idIndex)) {
                    eventId = null;
                } else {
                    eventId = cursor.getString(idIndex);
                }
                long lastSent = cursor.getLong(lastSentIndex);
                sent = new DBEventSent(eventId, lastSent);
            }
            return sent;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public long insert(DBEventSent value) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long rowId = this.insertionAdapter.insertAndReturnId(value);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int update(DBEventSent value) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int rows = this.updateAdapter.handle(value);
            this.database.setTransactionSuccessful();
            return rows;
        } finally {
            this.database.endTransaction();
        }
    }
}
