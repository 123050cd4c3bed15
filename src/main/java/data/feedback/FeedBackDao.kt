package data.feedback

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase

/**
 * Reads and writes [FeedBack] drafts in the `feed_back` table of the app database.
 */
class FeedBackDao(private val db: RoomDatabase) {

    fun findFeedBackItem(key: String): FeedBack? =
        db.openHelper.readableDatabase
            .query("SELECT positive, negative FROM feed_back WHERE id = ? LIMIT 1", arrayOf(key))
            .use { if (it.moveToFirst()) FeedBack(key, it.getString(0), it.getString(1)) else null }

    fun saveFeedBack(item: FeedBack) {
        db.openHelper.writableDatabase.insert("feed_back", SQLiteDatabase.CONFLICT_REPLACE, values(item))
    }

    fun updateFeedBack(item: FeedBack) {
        db.openHelper.writableDatabase
            .update("feed_back", SQLiteDatabase.CONFLICT_REPLACE, values(item), "id = ?", arrayOf(item.key))
    }

    fun deleteFeedBack(item: FeedBack) {
        db.openHelper.writableDatabase.delete("feed_back", "id = ?", arrayOf(item.key))
    }

    private fun values(item: FeedBack) = ContentValues().apply {
        put("id", item.key)
        put("positive", item.positiveContent)
        put("negative", item.negativeContent)
    }
}
