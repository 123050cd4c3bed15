package com.pribelor.business.note.toolbar

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator

/** A divider between groups of a tool bar's items. */
class DividerViewItem : FeedItem() {

    override fun contentSameWith(other: Any?): Boolean = other is DividerViewItem

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<DividerViewItem> {
            override fun getLayoutId(): Int = R.layout.item_view_note_divider

            override fun prepare(parentViewGroup: RecyclerView) {
            }

            override fun createViewHolder(view: View): BaseViewHolder<DividerViewItem> =
                object : BaseViewHolder<DividerViewItem>(view) {}
        }
    }
}
