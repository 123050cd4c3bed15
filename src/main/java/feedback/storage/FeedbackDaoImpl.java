/*
 * Room-style DAO for the feed_back_enhance table: each write hands the entry to its matching
 * adapter inside its own transaction, and findById runs a pooled one-parameter query and maps the
 * first row to a FeedbackEntry. The three adapters are built once in the constructor over the same
 * database and reused for every call.
 */
package feedback.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import database.AppDataBase;
import entity.FeedbackEntry;

public final class FeedbackDaoImpl implements FeedbackDao {

    public final RoomDatabase __db;
    public final FeedbackInsertionAdapter __insertionAdapterOfFeedbackEntry;
    public final FeedbackDeleteAdapter __deleteAdapterOfFeedbackEntry;
    public final FeedbackUpdateAdapter __updateAdapterOfFeedbackEntry;

    public FeedbackDaoImpl(AppDataBase database) {
        this.__db = database;
        this.__insertionAdapterOfFeedbackEntry = new FeedbackInsertionAdapter(database);
        this.__deleteAdapterOfFeedbackEntry = new FeedbackDeleteAdapter(database);
        this.__updateAdapterOfFeedbackEntry = new FeedbackUpdateAdapter(database);
    }

    @Override
    public void insert(FeedbackEntry object) {
        // Lets Room throw if a suspending transaction is active on this thread; endTransaction in
        // finally commits only when setTransactionSuccessful was reached, so an exception from the
        // adapter rolls the write back. update and delete follow the same steps.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertionAdapterOfFeedbackEntry.insert(object);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void update(FeedbackEntry object) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__updateAdapterOfFeedbackEntry.handle(object);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public void delete(FeedbackEntry object) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__deleteAdapterOfFeedbackEntry.handle(object);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    @Override
    public FeedbackEntry findById(String key) {
        // LIMIT 1 keeps at most one row; the query object comes from Room's pool and must be
        // released, which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM feed_back_enhance where id=?  LIMIT 1", 1);
        if (key == null) {
            // A null key binds NULL, and id = NULL matches no row in SQL, so the method then
            // returns null.
            query.bindNull(1);
        } else {
            query.bindString(1, key);
        }

        this.__db.assertNotSuspendingTransaction();
        FeedbackEntry result = null;
        Cursor cursor = this.__db.query(query, null);
        try {
            // Column indexes are looked up by name and throw if a column is missing, so the
            // mapping does not depend on the table's column order.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int negativeSelectorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "negativeSelector");
            // No matching row leaves result null; each NULL column maps to a null field.
            if (cursor.moveToFirst()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                String negativeSelector = cursor.isNull(negativeSelectorIndex) ? null : cursor.getString(negativeSelectorIndex);
                result = new FeedbackEntry(id, content, negativeSelector);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }
}
