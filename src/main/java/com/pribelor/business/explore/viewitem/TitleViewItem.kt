/*
 * Describes a section title for the feed list. PRESENTER_CREATOR builds a TitleViewHolder over
 * item_explore_title, and that holder reads the title, showMoreType and showMoreVisible.
 */
package com.pribelor.business.explore.viewitem

import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import feed.list.FeedItem
import feed.list.PresenterCreator
import feed.holder.BaseViewHolder

class TitleViewItem(
    val title: String,
    val showMoreType: Int,
    val showMoreVisible: LiveData<Boolean>?
) : FeedItem() {
    /**
     * Type 0 makes the holder hide the more link, and no LiveData is given.
     */
    constructor() : this("", 0, null)

    override fun contentSameWith(item: Any?): Boolean {
        val p = item as? TitleViewItem
        // Only titles are compared, so a change in showMoreType or showMoreVisible alone still
        // counts as the same content.
        return p?.title == title
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<TitleViewItem> = object : PresenterCreator<TitleViewItem> {
            override fun createViewHolder(view: View): BaseViewHolder<TitleViewItem> = TitleViewHolder(view)
            override fun getLayoutId() = R.layout.item_explore_title
            override fun prepare(parentViewGroup: RecyclerView) {
            }
        }
    }
}
