package com.ss.commonbusiness.reading

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_reading.proto.PB_EI_READING.ToolsReadingBook
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator

/** A book of the reading history after the last one read, bound by CommonBookViewHolder. */
class CommonBookViewItem(val book: ToolsReadingBook) : FeedItem() {

    override fun contentSameWith(other: Any?): Boolean = (other as? CommonBookViewItem)?.book == book

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<CommonBookViewItem> = object : PresenterCreator<CommonBookViewItem> {
            override fun getLayoutId(): Int = R.layout.item_common_book

            override fun prepare(parentViewGroup: RecyclerView) {
            }

            override fun createViewHolder(view: View): BaseViewHolder<CommonBookViewItem> = CommonBookViewHolder(view)
        }
    }
}
