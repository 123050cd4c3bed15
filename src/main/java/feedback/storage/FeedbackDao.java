/*
 * Storage contract for FeedbackEntry: non-null entries are inserted, updated or deleted, and
 * findById fetches one by string key.
 */
package feedback.storage;

import entity.FeedbackEntry;
import org.jetbrains.annotations.NotNull;

public interface FeedbackDao {

    void delete(@NotNull FeedbackEntry object);

    void update(@NotNull FeedbackEntry object);

    void insert(@NotNull FeedbackEntry object);

    FeedbackEntry findById(@NotNull String key);
}
