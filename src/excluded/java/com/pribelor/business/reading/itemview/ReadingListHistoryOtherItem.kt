/*
 * A list item that holds a reading book for a later row of reading history. The list adapter
 * reaches its creator through the static PRESENTER_CREATOR field. That creator calls the default
 * createView and then returns null, supplies this row's layout id, and wraps the view in a
 * HistoryOtherViewHolder. Items are compared by book.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import app.business.modules.reading.itemview.HistoryOtherViewHolder
import app.list.adapter.base.item.BaseListItem
import app.list.adapter.base.item.PresenterCreator
import app.list.adapter.base.item.holder.BaseItemViewHolder
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_reading.proto.PB_EI_READING.ToolsReadingBook
import java.io.Serializable

class ReadingListHistoryOtherItem(
    val book: ToolsReadingBook,
) : BaseListItem(), Serializable {
    companion object {
        /**
         * Fixed id for Java serialization, and changing it stops earlier serialized items from
         * deserializing.
         */
        const val serialVersionUID = -29647L

        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<ReadingListHistoryOtherItem> {
            override fun createView(parentViewGroup: ViewGroup): View? {
                super.createView(parentViewGroup)
                return null
            }

            override fun getLayoutId(): Int = R.layout.item_view_list_history_other

            override fun createViewHolder(view: View): BaseItemViewHolder<ReadingListHistoryOtherItem> {
                return HistoryOtherViewHolder(view)
            }
        }
    }

    override fun contentSameWith(obj: Any?): Boolean {
        // True only when obj is a ReadingListHistoryOtherItem with an equal book. Null or any other type
        // gives false.
        return book == (obj as? ReadingListHistoryOtherItem)?.book
    }
}
