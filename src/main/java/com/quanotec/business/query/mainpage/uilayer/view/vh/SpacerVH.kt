/*
 * A blank spacer at full parent width. On each bind, a SafeBottom item sets its height from
 * heightDp converted to pixels; other items leave the height unchanged.
 */
package com.quanotec.business.query.mainpage.uilayer.view.vh

import android.view.View
import android.view.ViewGroup
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import feed.list.ListFeedAdapter
import ui.question.UiItem

class SpacerVH(val view: View) : ListFeedAdapter.DiffViewHolder(view) {

    override fun bind(data: ListFeedAdapter.DiffItem) {
        if (data is UiItem.SafeBottom) {
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                UIUtils.dpToPx(BaseApplication.getAppContext(), data.heightDp.toFloat()).toInt()
            )
        }
    }
}
