/*
 * Room insertion adapter that writes one FeedbackEntry as a new feed_back_enhance row;
 * FeedbackDaoImpl.insert runs it inside a transaction.
 */
package feedback.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import database.AppDataBase;
import entity.FeedbackEntry;

public final class FeedbackInsertionAdapter extends EntityInsertionAdapter<FeedbackEntry> {

    public FeedbackInsertionAdapter(AppDataBase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation stop the statement and raise an exception rather
        // than replacing or skipping the row.
        return "INSERT OR ABORT INTO `feed_back_enhance` (`id`,`content`,`negativeSelector`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, FeedbackEntry entity) {
        // Placeholders are 1-based and follow the column order id, content, negativeSelector; each
        // null field is bound as SQL NULL.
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

    }

}
