/*
 * Declares storage operations for FeedBackItem records, with lookup keyed by a session string that
 * returns a non-null item.
 */
package database.dao

import database.entity.FeedBackItem

/**
 * 反馈数据库的增删改
 */
interface FeedBackDao {

    fun saveFeedBack(feedBackItem:FeedBackItem)

    fun updateFeedBack(feedBackItem:FeedBackItem)

    fun deleteFeedBack(feedBackItem: FeedBackItem)

    fun findFeedBackItem(session:String):FeedBackItem
}
