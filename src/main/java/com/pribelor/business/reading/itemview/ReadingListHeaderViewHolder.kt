/*
 * Fills the reading list header. The title gets top padding for the title bar and status bar, the
 * title and description come from the stored reading config with string resources as fallback, and
 * ReadingHelper wires up the search box and input area. Each view is looked up once when the
 * holder is created, and the text views are null-checked, so a layout without them still binds.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.reading.ReadingConfigSp
import com.pribelor.business.reading.ReadingHelper
import com.ss.android.common.utility.extension.applyNumberStyle
import com.ss.android.common.utility.extension.getDimenPx
import com.ss.android.common.utility.extension.getStringRes
import com.ss.android.common.utility.extension.stringOrDefault
import com.ss.android.common.utility.ui.PaddingUtils
import com.ss.android.common.utility.utils.ScreenUtils
import feed.holder.BaseViewHolder
import feed.list.FeedItem

class ReadingListHeaderViewHolder(val rootView: View) : BaseViewHolder<ReadingListHeaderItem>(rootView) {
    private val titleView = rootView.findViewById<TextView>(R.id.tvTitle)
    private val descView = rootView.findViewById<TextView>(R.id.tvDes)
    /**
     * This is nullable, so a layout without the search field still reaches bindSearchEntry with
     * null.
     */
    private val searchEditText: EditText? = rootView.findViewById(R.id.etSearchText)
    private val inputView = rootView.findViewById<View>(R.id.viewInput)

    override fun bindWithPayloads(feedItem: ReadingListHeaderItem?, payloads: List<Any>) {
        val model = feedItem as ReadingListHeaderItem?
        titleView?.also {
            // Leave room for the title bar and the status bar above the title
            val titleHeight =
                getDimenPx(R.dimen.ui_standard_title_bar_height) + ScreenUtils.getStatusBarHeight(
                    it.context
                )

            // The padding is set again on every bind from the current status bar height.
            PaddingUtils.setTopPaddingCompat(titleHeight, it)

            // The default title is used when the config, its home page config or the title is
            // null, and the description below falls back the same way.
            it.text = ReadingConfigSp.getReadingConfig()?.homePageConfig?.title.stringOrDefault(
                getStringRes(R.string.android_default_reading_header_title)
            )
            applyNumberStyle(it, 42, 0)
        }

        descView?.also {
            it.text =
                ReadingConfigSp.getReadingConfig()?.homePageConfig?.desc.stringOrDefault(getStringRes(R.string.android_default_reading_header_des))
        }

        ReadingHelper.bindSearchEntry(context, searchEditText, inputView);
    }
}
