/*
 * A base feed entry; by default, all items compare equal, count as the same item and give no
 * change payload.
 */
package feed.list

abstract class FeedItem : Comparable<FeedItem> {
    
    override fun compareTo(other: FeedItem): Int {
        return 0
    }
    
    open fun areItemsTheSame(other: Any?): Boolean {
        return true
    }
    
    abstract fun contentSameWith(other: Any?): Boolean
    
    open fun getAllFeedChangePayload(other: FeedItem?): Any? {
        return null
    }
}
