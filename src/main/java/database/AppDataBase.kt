package database

import androidx.room.RoomDatabase
import data.feedback.FeedBackDao
import feedback.storage.FeedbackDao

/**
 * The app's Room database; its generated-style implementation is [AppDataBase_Impl].
 */
abstract class AppDataBase : RoomDatabase() {
    abstract fun getFeedBackDao(): FeedbackDao

    /** The legacy rating panel's drafts, in the `feed_back` table. */
    fun feedBackDao(): FeedBackDao = FeedBackDao(this)
}
