/*
 * Binds a search section header with a title, an optional clear action and variable top padding.
 * Blank text collapses the header; otherwise the padding, the auto-sized title and the cancel
 * control are set in turn.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.ui.PaddingUtils
import feed.list.FeedItem
import feed.holder.BaseViewHolder
import ui.click.setOnClickBlock

class ReadingSearchTitleViewHolder(view: View) : BaseViewHolder<ReadingSearchTitleItem>(view) {

    private val rootView: View = view
    private val titleView: TextView? = view.findViewById(R.id.tvTitle)
    private val cancelView: TextView? = view.findViewById(R.id.tvCancel)

    override fun bindWithPayloads(feedItem: ReadingSearchTitleItem?, payloads: List<Any>) {
        val item = (feedItem as ReadingSearchTitleItem?)
        if (item?.text.isNullOrBlank()) {
            rootView.visibility = View.GONE
            return
        }
        rootView.visibility = View.VISIBLE
        rootView.run {
            // The top padding is 32dp when highPadding is true and 16dp otherwise, converted to
            // pixels through the application context.
            PaddingUtils.setTopPadding(UIUtils.dip2Px(BaseApplication.getInstance(), if (item?.highPadding == true) 32f else 16f).toInt(), this)
        }
        titleView?.apply {
            text = item?.text
            // textSize is in pixels and the last argument is unit 0 (pixels), so auto-size shrinks
            // the text by at most 1dp in 1px steps. For example, 42px text at a density of 3 gives
            // a range of 39–42px.
            androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, textSize.toInt() - UIUtils.dip2Px(BaseApplication.getInstance(), 1f).toInt(), textSize.toInt(), 1, 0)
        }
        cancelView?.run {
            // If isHistory is null, the bind returns here, and the cancel view keeps whatever
            // visibility and click handler an earlier bind gave it.
            setVisible(item?.isHistory ?: return)
            setOnClickBlock(ReadingSearchTitleClearClick(item))
        }


    }
}
