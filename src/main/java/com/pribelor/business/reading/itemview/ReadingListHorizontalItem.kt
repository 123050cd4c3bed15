/*
 * A list entry holding a fixed list of books for a horizontal row. Item identity compares the two
 * lists element by element, in order, and the content check always returns false. The companion
 * supplies the horizontal-list layout and builds a ReadingListHorizontalViewHolder.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_reading.proto.PB_EI_READING.ToolsReadingBook
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator
import java.io.Serializable

class ReadingListHorizontalItem(val bookList: List<ToolsReadingBook>) : FeedItem(), Serializable {

    /**
     * The items are the same when both lists are one object, or are equal book by book in order.
     * For example, [A, B] against [A, B] is true, while [A, B] against [A, C] fails at index 1. A
     * null or non-horizontal argument gives false.
     */
    override fun areItemsTheSame(obj: Any?): Boolean {
        val model = obj as? ReadingListHorizontalItem ?: return false
        val oldList = model.bookList
        val newList = bookList

        // A list compared with itself needs no element walk.
        if (newList === oldList) {
            return true
        }

        val oldSize = oldList.size
        val newSize = newList.size
        // A size mismatch settles the answer before any element is read.
        if (newSize != oldSize) {
            return false
        }

        for ((index, item) in newList.withIndex()) {
            // Because the sizes are equal, getOrNull never returns null here, and any unequal pair
            // ends the check.
            if (item != oldList.getOrNull(index)) {
                return false
            }
        }
        return true
    }

    /**
     * Returns false for every argument, so content is never reported as unchanged.
     */
    override fun contentSameWith(obj: Any?): Boolean = false

    companion object {
        private const val serialVersionUID = -367549011118L

        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<ReadingListHorizontalItem> =
            object : PresenterCreator<ReadingListHorizontalItem> {
                override fun getLayoutId(): Int = R.layout.item_view_list_horizontal_list

                override fun prepare(parentViewGroup: RecyclerView) {

                }

                override fun createViewHolder(view: View): BaseViewHolder<ReadingListHorizontalItem> {
                    return ReadingListHorizontalViewHolder(view)
                }
            }
    }
}
