package database

import androidx.room.RoomDatabase
import feedback.storage.FeedbackDao

/**
 * The app's Room database; its generated-style implementation is [AppDataBase_Impl].
 */
abstract class AppDataBase : RoomDatabase() {
    abstract fun getFeedBackDao(): FeedbackDao
}
