package com.pribelor.business.note.toolbar

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator

/** A tool of the first note tool bar. */
class NoteToolBarViewItem(val data: NoteToolBarView.FirstToolBarItemData) : FeedItem() {

    override fun contentSameWith(other: Any?): Boolean {
        return other is NoteToolBarViewItem && other.data == data
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<NoteToolBarViewItem> {
            override fun getLayoutId(): Int = R.layout.item_view_note_first_tool_bar

            override fun prepare(parentViewGroup: RecyclerView) {
            }

            override fun createViewHolder(view: View): BaseViewHolder<NoteToolBarViewItem> = NoteToolBarViewHolder(view)
        }
    }
}
