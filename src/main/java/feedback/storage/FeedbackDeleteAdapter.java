/*
 * Room deletion adapter that removes the feed_back_enhance row whose id equals the entry's id;
 * FeedbackDaoImpl.delete runs it inside a transaction.
 */
package feedback.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import database.AppDataBase;
import entity.FeedbackEntry;

public final class FeedbackDeleteAdapter extends EntityDeletionOrUpdateAdapter<FeedbackEntry> {

    public FeedbackDeleteAdapter(AppDataBase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `feed_back_enhance` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, FeedbackEntry entity) {
        // Only the id is bound; a null id binds NULL, and since id = NULL is never true in SQL, no
        // row is deleted.
        String value = entity.id;
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }

    }
}
