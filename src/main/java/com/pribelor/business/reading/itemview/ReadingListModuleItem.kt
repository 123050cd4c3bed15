/*
 * Wraps one ToolsReadingModule as a list entry. Its companion supplies the module layout, does
 * nothing in prepare, and builds a ReadingListModuleViewHolder for each view.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_reading.proto.PB_EI_READING.ToolsReadingModule
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator
import java.io.Serializable

class ReadingListModuleItem(val module: ToolsReadingModule) : FeedItem(), Serializable {

    override fun contentSameWith(obj: Any?): Boolean {
        // The content is the same only when the other object is a ReadingListModuleItem with an
        // equal module. A null argument or another type gives false.
        return module == (obj as? ReadingListModuleItem)?.module
    }

    companion object {
        private const val serialVersionUID = -1895363L

        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<ReadingListModuleItem> =
            object : PresenterCreator<ReadingListModuleItem> {
                override fun getLayoutId(): Int = R.layout.item_view_list_module

                override fun prepare(parentViewGroup: RecyclerView) {

                }

                override fun createViewHolder(view: View): BaseViewHolder<ReadingListModuleItem> {
                    // Each view gets its own holder.
                    return ReadingListModuleViewHolder(view)
                }
            }
    }
}
