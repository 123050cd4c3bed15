/*
 * Binds a section heading row, hiding it when the item is null or its text is null or blank. The
 * top padding is 20dp when highPadding is set and 12dp otherwise, converted to pixels.
 */
package com.pribelor.business.ppl.addsources

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.ui.setTopPadding
import feed.holder.BaseViewHolder

class AddSourcesSearchTitleViewHolder(view: View): BaseViewHolder<AddSourcesSearchTitleItem>(view) {

    val rootView = view
    val titleView: TextView? = view.findViewById(R.id.tvTitle)

    override fun bindWithPayloads(data: AddSourcesSearchTitleItem?, payloads: List<Any>) {

        val item = data ?: kotlin.run {
            rootView.isVisible = false
            return
        }
        val title = item.text
        if (title.isNullOrBlank()) {
            rootView.isVisible = false
            return
        }
        rootView.isVisible = true
        // The padding is set on every bind, so a recycled row never keeps the other spacing.
        rootView.setTopPadding(
            UIUtils.dip2Px(
                BaseApplication.instance,
                if (item.highPadding) 20f else 12f
            ).toInt()
        )
        titleView?.apply {
            text = item.text
            // textSize is in pixels, so unit is the current size in px.
            val unit = this.textSize.toInt()
            // The second argument is one dp below the current size; at 42px text with 3px per dp
            // this passes 39, then 42 and 0.
            androidx.core.widget.k_2.b(this, unit - UIUtils.dip2Px(
                BaseApplication.instance,
                1f
            ).toInt(), this.textSize.toInt(), 0)
        }
    }
}
