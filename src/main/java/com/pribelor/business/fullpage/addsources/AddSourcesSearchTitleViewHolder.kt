/*
 * Binds a section title row in add-sources search: missing or blank text hides the row; otherwise
 * the row gets a top padding chosen by highPadding and a title whose autosizing may shrink it
 * slightly.
 */
package com.pribelor.business.fullpage.addsources

import android.view.View
import android.util.TypedValue
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.ui.setTopPadding
import feed.list.FeedItem
import feed.holder.BaseViewHolder

class AddSourcesSearchTitleViewHolder(view: View) : BaseViewHolder<FeedItem>(view) {

    val rootView = view

    val titleView = view.findViewById<TextView>(R.id.tvTitle)
    override fun bindWithPayloads(item: FeedItem?, payloads: List<Any>) {
        val baseItem = item as AddSourcesSearchTitleItem?
        val cur_text = baseItem?.text
        // isNullOrBlank treats whitespace-only text like no text, so such a header is hidden.
        if (baseItem != null && !cur_text.isNullOrBlank()) {
            rootView.visibility = View.VISIBLE
            // 20dp when highPadding is set, 12dp otherwise, converted to pixels and applied to the
            // whole row.
            setTopPadding(
                UIUtils.dip2Px(
                    BaseApplication.instance(),
                    (if (baseItem.highPadding) {
                        20
                    } else {
                        12
                    }).toFloat()
                ).toInt(),
                rootView
            )

            titleView?.apply {
                text = baseItem.text
                // The autosize range runs from the current size minus 1dp up to the current size,
                // in 1px steps; e.g. 42px text at 3x density may shrink to 39px to fit.
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    this,
                    textSize.toInt() - UIUtils.dip2Px(BaseApplication.instance(), 1f).toInt(),
                    textSize.toInt(), 1, TypedValue.COMPLEX_UNIT_PX
                )
            }
        } else {
            rootView.visibility = View.GONE
        }
    }
}
