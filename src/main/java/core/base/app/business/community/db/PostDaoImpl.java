package core.base.app.business.community.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ss.android.business.community.db.PostDao;
import com.ss.android.business.community.db.PostDraft;

/**
 * PostDao on the PostDraft table of PostDatabase: a save replaces the row of the same uid, each write
 * in its own transaction.
 */
public final class PostDaoImpl implements PostDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<PostDraft> __insertionAdapterOfPostDraft;
    private final EntityDeletionOrUpdateAdapter<PostDraft> __deletionAdapterOfPostDraft;

    public PostDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfPostDraft = new EntityInsertionAdapter<PostDraft>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `PostDraft` (`uid`,`content`,`private`,`photo_source`,`session_source`,`question_id`,`local_url`,`tos_key`,`width`,`height`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PostDraft draft) {
                statement.bindLong(1, draft.getUid());
                statement.bindString(2, draft.getContent());
                statement.bindLong(3, draft.isPrivate() ? 1 : 0);
                statement.bindString(4, draft.getPhotoSource());
                statement.bindString(5, draft.getSessionSource());
                if (draft.getQuestionId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, draft.getQuestionId());
                }
                statement.bindString(7, draft.getLocalUrl());
                statement.bindString(8, draft.getTosKey());
                statement.bindLong(9, draft.getWidth());
                statement.bindLong(10, draft.getHeight());
            }
        };
        this.__deletionAdapterOfPostDraft = new EntityDeletionOrUpdateAdapter<PostDraft>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `PostDraft` WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PostDraft draft) {
                statement.bindLong(1, draft.getUid());
            }
        };
    }

    @Override
    public PostDraft getDraft(long postId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PostDraft WHERE uid = ?", 1);
        query.bindLong(1, postId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = this.__db.query(query, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new PostDraft(
                    cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "uid")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "content")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "private")) != 0,
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "photo_source")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "session_source")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "question_id")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "local_url")),
                    cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "tos_key")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "width")),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "height")));
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void saveDraft(PostDraft draft) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfPostDraft.insert(draft);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(PostDraft draft) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfPostDraft.handle(draft);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
