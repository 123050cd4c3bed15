/*
 * Room update adapter that rewrites all three columns of the feed_back_enhance row matching the
 * entry's id; FeedbackDaoImpl.update runs it inside a transaction.
 */
package feedback.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import database.AppDataBase;
import entity.FeedbackEntry;

public final class FeedbackUpdateAdapter extends EntityDeletionOrUpdateAdapter<FeedbackEntry> {

    public FeedbackUpdateAdapter(AppDataBase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT turns a constraint violation into an exception; an entry whose id matches no
        // row updates nothing.
        return "UPDATE OR ABORT `feed_back_enhance` SET `id` = ?,`content` = ?,`negativeSelector` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, FeedbackEntry entity) {
        String value = entity.id;
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }

        value = entity.content;
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value);
        }

        value = entity.negativeSelector;
        if (value == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value);
        }

        // The id is bound again for the WHERE placeholder, so SET id rewrites the matched row's id
        // to the same value; a null id matches no row.
        value = entity.id;
        if (value == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value);
        }

    }
}
