/*
 * A list entry holding a replaceable list of books for the history row. Item identity compares the
 * book lists element by element, while the content check returns false for every argument. The
 * companion supplies the history layout and creates a ReadingListHistoryViewHolder.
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

class ReadingListHistoryItem(
    var bookList: List<ToolsReadingBook>
) : FeedItem(), Serializable {

    /**
     * The items are the same when both lists are one object, or have equal books in the same
     * order. For example, [A, B] against [A, B] is true, but against [B, A] or [A] it is false. A
     * null or non-history argument gives false.
     */
    override fun areItemsTheSame(obj: Any?): Boolean {
        val model = obj as? ReadingListHistoryItem ?: return false
        val oldList = model.bookList
        val newList = bookList

        // When both lists are the same object, the element loop is skipped.
        if (newList === oldList) {
            return true
        }

        val oldSize = oldList.size
        val newSize = newList.size
        // Lists of different lengths cannot match, and after this check getOrNull below always
        // finds an element.
        if (newSize != oldSize) {
            return false
        }

        for ((index, item) in newList.withIndex()) {
            if (item != oldList.getOrNull(index)) {
                return false
            }
        }
        return true
    }

    /**
     * Even equal book lists are reported as changed content.
     */
    override fun contentSameWith(obj: Any?): Boolean = false

    companion object {
        /**
         * This value matches ReadingListHorizontalItem's, but Java serialization also checks the
         * class name, so the two stay distinct.
         */
        private const val serialVersionUID = -367549011118L

        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<ReadingListHistoryItem> =
            object : PresenterCreator<ReadingListHistoryItem> {
                override fun getLayoutId(): Int = R.layout.item_view_list_history

                override fun prepare(parentViewGroup: RecyclerView) {

                }

                override fun createViewHolder(view: View): BaseViewHolder<ReadingListHistoryItem> {
                    return ReadingListHistoryViewHolder(view)
                }
            }
    }
}
