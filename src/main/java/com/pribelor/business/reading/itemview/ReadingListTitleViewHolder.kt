/*
 * Shows a section title for the reading list, or collapses it when the text is blank. The top
 * padding is tightened for the all-books title.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getDimenSize
import com.ss.android.common.utility.ui.PaddingUtils
import feed.list.FeedItem
import feed.holder.BaseViewHolder

class ReadingListTitleViewHolder(view: View) : BaseViewHolder<ReadingListTitleItem>(view) {

    private val titleView: View = view
    private val topPadding: Int = getDimenSize(R.dimen.reading_list_title_top_padding)

    override fun bindWithPayloads(feedItem: ReadingListTitleItem?, payloads: List<Any>) {
        val item = (feedItem as ReadingListTitleItem?)
        // Both a null item and blank text take this branch, so nothing below ever sees empty text.
        if (item?.text.isNullOrBlank()) {
            titleView.visibility = View.GONE
            return
        }
        titleView.visibility = View.VISIBLE
        (titleView as? TextView)?.apply {
            text = item?.text
        }
        // For the all-books title, 8dp is taken off the base padding. For example, with a 24px
        // base and a density of 2, 24 - 16 gives 8px; otherwise the full base is used. The padding
        // is set on every bind, so a recycled view does not keep the other case's value.
        PaddingUtils.setTopPadding(topPadding - if (item?.isAllBookTitle == true) UIUtils.dip2Px(BaseApplication.getInstance(), 8f).toInt() else 0, titleView)
    }

}
