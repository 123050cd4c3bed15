/*
 * Wraps one history entry as a feed list item, holding per-row UI flags next to the data: delete
 * mode, checked state, refund type, time and bottom bar visibility, and feedback selection. Unread
 * state and status text come straight from the wrapped data. The companion's PRESENTER_CREATOR
 * gives the feed framework the row layout and builds the view holder for each row.
 */
package com.pribelor.commonbusiness.history

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator
import java.io.Serializable

@Suppress("UNCHECKED_CAST")
class HistoryListItem<T : HistoryItem>(
    val data: T,
    val fromPage: HistoryListItemScene = HistoryListItemScene.ProfileHistoryPage,
    var onItemClick: HistoryItemListener? = null,
    var isDeleting: Boolean,
    var isChecked: Boolean,
    var refundType: RefundType?,
    var isShowTime: Boolean = false,
    val isShowBottomBar: Boolean = true
) : FeedItem(), Serializable {

    var isSelectedInFeedback = false

    var canDelStatus = true
    var delTips = ""

    fun switchSelectInFeedback() {
        isSelectedInFeedback = !isSelectedInFeedback
    }

    /**
     * Returning false unconditionally reports this item's content as never equal to any other
     * item, null included.
     */
    override fun contentSameWith(item: Any?): Boolean {
        return false
    }

    fun isUnread(): Boolean {
        return this.data.isUnread()
    }

    fun statusText(): String {
        return this.data.statusText()
    }

    companion object {
        /**
         * Fixed version for Java serialization; changing it stops previously serialized instances
         * from deserializing.
         */
        private const val serialVersionUID: Long = 4
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<HistoryListItem<*>> =
            object : PresenterCreator<HistoryListItem<*>> {
                override fun getLayoutId(): Int {
                    return R.layout.history_list_item_layout
                }

                override fun onParentAttached(parentViewGroup: RecyclerView) {}

                override fun createViewHolder(view: View): BaseViewHolder<HistoryListItem<*>> {
                    // This cast to the wildcard item type is unchecked, which the class-level
                    // UNCHECKED_CAST suppression covers.
                    return HistoryItemViewHolder(view) as BaseViewHolder<HistoryListItem<*>>
                }
            }
    }
}
