/*
 * Shows the page title as centered, bold, large text, styled and placed once when the holder is
 * created. Each bind only updates the text, and only for TitleHeader items.
 */
package com.quanotec.business.query.mainpage.uilayer.view.vh

import android.view.Gravity
import android.view.ViewGroup
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.utils.ScreenUtils
import feed.list.ListFeedAdapter
import ui.question.UiItem

class TitleVH(val textView: GTextView) : ListFeedAdapter.DiffViewHolder(textView) {

    init {
        val context = textView.context
        textView.setTextStyle(TextStyle.Large_title1_bold)
        textView.setTextColor(R.color.ui_standard_color_grey_text1.getColor())
        textView.includeFontPadding = false
        textView.gravity = Gravity.CENTER_HORIZONTAL
        // The side margins are 36 dp each and the bottom margin is 0. For example, a 2400 px tall
        // screen puts the title 360 px from the top.
        val params =
            ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        // top margin is 15% of the screen height
        params.setMargins(
            UIUtils.dpToPx(BaseApplication.getAppContext(), 36F).toInt(),
            (ScreenUtils.getScreenHeight(context) * 0.15).toInt(),
            UIUtils.dpToPx(BaseApplication.getAppContext(), 36F).toInt(), 0
        )
        textView.layoutParams = params
    }

    override fun bind(data: ListFeedAdapter.DiffItem) {
        // Any other item type leaves the text from the previous bind in place.
        if (data is UiItem.TitleHeader)
            textView.text = data.title
    }
}
