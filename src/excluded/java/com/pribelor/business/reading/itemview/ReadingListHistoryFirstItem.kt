/*
 * A list item that holds a reading book for the first row of reading history. The list adapter
 * reaches its creator through the static PRESENTER_CREATOR field. That creator calls the default
 * createView and then returns null, supplies the row layout id, and wraps the view in a
 * HistoryFirstViewHolder. Items are compared by book.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import app.business.modules.reading.itemview.HistoryFirstViewHolder
import app.list.adapter.base.item.BaseListItem
import app.list.adapter.base.item.PresenterCreator
import app.list.adapter.base.item.holder.BaseItemViewHolder
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_reading.proto.PB_EI_READING.ToolsReadingBook
import java.io.Serializable

class ReadingListHistoryFirstItem(
    val book: ToolsReadingBook,
) : BaseListItem(), Serializable {
    companion object {
        /**
         * Fixed id for Java serialization, and changing it stops earlier serialized items from
         * deserializing.
         */
        const val serialVersionUID = -28631L

        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<ReadingListHistoryFirstItem> {
            override fun createView(parentViewGroup: ViewGroup): View? {
                super.createView(parentViewGroup)
                return null
            }

            override fun getLayoutId(): Int = R.layout.item_view_list_history_first

            override fun createViewHolder(view: View): BaseItemViewHolder<ReadingListHistoryFirstItem> {
                return HistoryFirstViewHolder(view)
            }
        }
    }

    override fun contentSameWith(obj: Any?): Boolean {
        // True only when obj is a ReadingListHistoryFirstItem with an equal book. Null or any other type
        // gives false.
        return book == (obj as? ReadingListHistoryFirstItem)?.book
    }
}
