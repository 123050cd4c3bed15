/*
 * Implements the events DAO over a Room database, with every SQL statement written by hand and
 * bound column by column. UUIDs are converted to blobs, and dates to longs, through one shared
 * DateConverter. Each write (insert, update, delete) runs in its own transaction after checking
 * that no suspending transaction is open. Each read acquires a pooled RoomSQLiteQuery, binds it,
 * runs it to a cursor, and always closes the cursor and releases the query in a finally block.
 * Row-to-DBEvent mapping is repeated in getById, getByKind and getAll, so a change to the events
 * columns must be made there and in both adapters.
 */
package cyvidor;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import ttp.orbu.sdk.repository.model.DBEvent;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.UUIDUtil;
import androidx.room.util.StringUtil;

public final class EventDaoImpl implements EventDao {
    /**
     * Both adapters and all read methods share this converter, so timestamps are written and read
     * back through one conversion.
     */
    public final DateConverter __dateConverter = new DateConverter();
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter<DBEvent> __updateAdapterOfDBEvent;
    public final EntityInsertionAdapter<DBEvent> __insertionAdapterOfDBEvent;
    public final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Builds the three reusable statements once per DAO. Each one supplies its SQL through
     * createQuery, and the adapters bind entity fields in the column order of that SQL.
     */
    public EventDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfDBEvent = new EntityInsertionAdapter<DBEvent>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR REPLACE means that inserting an event whose key already exists overwrites
                // that row instead of failing.
                return "INSERT OR REPLACE INTO `events` (`id`,`timestamp`,`kind`,`metadata`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DBEvent event) {
                // Placeholders are 1-based and must follow the column order in the INSERT. A null
                // field binds SQL NULL instead.
                UUID uuid = event.id;
                if (uuid == null) {
                    statement.bindNull(1);
                } else {
                    // The id is stored as a byte blob, so every lookup by id must bind the same
                    // conversion to match.
                    statement.bindBlob(1, UUIDUtil.convertUUIDToByte(uuid));
                }
                // A null from the converter binds NULL rather than a number.
                Long dateToTimestamp = EventDaoImpl.this.__dateConverter.dateToTimestamp(event.timestamp);
                if (dateToTimestamp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, dateToTimestamp.longValue());
                }
                String kind = event.kind;
                if (kind == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, kind);
                }
                String metadata = event.metadata;
                if (metadata == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, metadata);
                }
            }
        };
        this.__updateAdapterOfDBEvent = new EntityDeletionOrUpdateAdapter<DBEvent>(roomDatabase) {
            @Override
            public String createQuery() {
                // OR ABORT stops the statement on a constraint failure. The row is found by its
                // id, and the id column is set to that same value.
                return "UPDATE OR ABORT `events` SET `id` = ?,`timestamp` = ?,`kind` = ?,`metadata` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DBEvent event) {
                UUID uuid = event.id;
                if (uuid == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindBlob(1, UUIDUtil.convertUUIDToByte(uuid));
                }
                Long dateToTimestamp = EventDaoImpl.this.__dateConverter.dateToTimestamp(event.timestamp);
                if (dateToTimestamp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, dateToTimestamp.longValue());
                }
                String kind = event.kind;
                if (kind == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, kind);
                }
                String metadata = event.metadata;
                if (metadata == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, metadata);
                }
                // Key of the row to update
                UUID whereId = event.id;
                // A null id binds NULL here, and `id` = NULL matches no row, so such an update
                // changes 0 rows.
                if (whereId == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindBlob(5, UUIDUtil.convertUUIDToByte(whereId));
                }
            }
        };
        // One shared statement is reused for every delete. Callers must acquire it before binding
        // and release it afterwards.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM events WHERE `id` = ?";
            }
        };
    }

    @Override
    public long insert(DBEvent event) {
        // Fails fast if a suspending transaction is active; the insert then runs in its own
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the SQLite rowid of the written row, not the event's UUID.
            long insertAndReturnId = this.__insertionAdapterOfDBEvent.insertAndReturnId(event);
            // Without this mark, endTransaction rolls the write back, so it must come after the
            // write and before the return.
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            // Runs on success and on exception, so a thrown insert leaves the transaction unmarked
            // and rolled back.
            this.__db.endTransaction();
        }
    }

    // Updates the given event and returns the number of changed rows.
    @Override
    public int countOf(DBEvent event) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Gives 0 when no row has the event's id.
            int handle = this.__updateAdapterOfDBEvent.handle(event);
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
        }
    }

    // Deletes the event with the given id and returns the number of removed rows.
    @Override
    public int countById(UUID uuid) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction begins and released in finally after
        // endTransaction. This returns the shared statement even when the delete throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteById.acquire();
        if (uuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindBlob(1, UUIDUtil.convertUUIDToByte(uuid));
        }
        this.__db.beginTransaction();
        try {
            int count = statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return count;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteById.release(statement);
        }
    }

    @Override
    public List<String> getKinds() {
        // Takes no arguments. DISTINCT yields one row per different kind, and if any event has no
        // kind, one NULL row, which is added to the list as null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT(`kind`) FROM events", 0);
        this.__db.assertNotSuspendingTransaction();
        // The null argument means the query gets no cancellation signal.
        Cursor cursor = this.__db.query(query, null);
        try {
            // Presizes the list to the number of rows in the cursor.
            ArrayList<String> kinds = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                kinds.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return kinds;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int countByKindName(String kind) {
        // `kind` = NULL is never true in SQL, so a null kind always counts 0 rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT (`id`) FROM events WHERE `kind` = ?", 1);
        if (kind == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, kind);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query, null);
        try {
            // COUNT always returns one row; the 0 fallback only covers an empty cursor.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int countAll(List<String> list) {
        // Builds the IN list at run time with one placeholder per excluded kind. For example, two
        // kinds give NOT IN (?,?).
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT COUNT (`id`) FROM events WHERE `kind` NOT IN (");
        // An empty list leaves NOT IN (), which SQLite treats as true, so every event with a
        // non-null kind is counted. Rows with a NULL kind are never counted. A null entry in the
        // list makes NOT IN never true, giving 0.
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size);
        // Bind indices start at 1 and follow list order, matching the placeholders one to one.
        int index = 1;
        for (String kind : list) {
            if (kind == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, kind);
            }
            index++;
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public DBEvent getById(UUID uuid) {
        // Binds the id with the same blob conversion used when writing, so the bytes compare
        // equal.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE `id` = ?", 1);
        if (uuid == null) {
            query.bindNull(1);
        } else {
            query.bindBlob(1, UUIDUtil.convertUUIDToByte(uuid));
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query, null);
        try {
            // Columns are looked up by name, so SELECT * tolerates a change in column order but
            // throws if a column is missing.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int kindIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kind");
            int metadataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            // Stays null when no row matches, so callers get null rather than an exception.
            DBEvent event = null;
            if (cursor.moveToFirst()) {
                UUID id = cursor.isNull(idIndex) ? null : UUIDUtil.convertByteToUUID(cursor.getBlob(idIndex));
                Long timestamp = cursor.isNull(timestampIndex) ? null : Long.valueOf(cursor.getLong(timestampIndex));
                // A NULL timestamp column is passed to the converter as null, and the converter
                // decides the resulting Date.
                Date timestampToDate = this.__dateConverter.timestampToDate(timestamp);
                String kind = cursor.isNull(kindIndex) ? null : cursor.getString(kindIndex);
                event = new DBEvent(id, timestampToDate, kind, cursor.isNull(metadataIndex) ? null : cursor.getString(metadataIndex));
            }
            return event;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<DBEvent> getByKind(String kind, int limit) {
        // Returns the oldest events first. A negative limit means no upper bound in SQLite, so all
        // matching rows come back.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE `kind` = ? ORDER BY `timestamp` ASC LIMIT ?", 2);
        if (kind == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, kind);
        }
        query.bindLong(2, limit);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int kindIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kind");
            int metadataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            ArrayList<DBEvent> events = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Builds each DBEvent with the same null-aware column mapping as getById.
                events.add(new DBEvent(cursor.isNull(idIndex) ? null : UUIDUtil.convertByteToUUID(cursor.getBlob(idIndex)), this.__dateConverter.timestampToDate(cursor.isNull(timestampIndex) ? null : Long.valueOf(cursor.getLong(timestampIndex))), cursor.isNull(kindIndex) ? null : cursor.getString(kindIndex), cursor.isNull(metadataIndex) ? null : cursor.getString(metadataIndex)));
            }
            return events;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<DBEvent> getAll(List<String> list, int limit) {
        StringBuilder builder = new StringBuilder();
        builder.append("SELECT * FROM events WHERE `kind` NOT IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        // Sorts by kind, then timestamp, so the limit fills from the first kinds. For example,
        // kinds a with 2 rows and b with 5 rows under limit 3 give both a rows and the oldest b
        // row.
        builder.append(") ORDER BY `kind`, `timestamp` LIMIT ?");
        // The query takes one argument per excluded kind plus one for the limit. For example, two
        // kinds give 3 arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size + 1);
        int index = 1;
        for (String kind : list) {
            if (kind == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, kind);
            }
            index++;
        }
        // The limit follows the kinds at index size + 1, matching the last placeholder appended to
        // the SQL.
        query.bindLong(size + 1, limit);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int kindIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kind");
            int metadataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
            ArrayList<DBEvent> events = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                events.add(new DBEvent(cursor.isNull(idIndex) ? null : UUIDUtil.convertByteToUUID(cursor.getBlob(idIndex)), this.__dateConverter.timestampToDate(cursor.isNull(timestampIndex) ? null : Long.valueOf(cursor.getLong(timestampIndex))), cursor.isNull(kindIndex) ? null : cursor.getString(kindIndex), cursor.isNull(metadataIndex) ? null : cursor.getString(metadataIndex)));
            }
            return events;
        } finally {
            cursor.close();
            query.release();
        }
    }

    // Type converter classes this DAO requires; there are none.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Static accessor that hands out the converter this DAO instance uses.
     */
    public static DateConverter getDateConverter(EventDaoImpl dao) {
        return dao.__dateConverter;
    }
}
