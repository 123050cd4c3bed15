/*
 * Binds a LanguageViewItem into a row. It sets the language description, shows the check icon only
 * when the item is selected, and applies bold primary-colored text when selected or regular grey
 * text when not. Clicks are sent to the item's onClick along with this holder. Child views are
 * found by id once and kept in viewCache for later binds.
 */
package com.ss.android.business.translate.languagelist

import android.view.View
import android.widget.ImageView
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.renvenia.android.h.intelligence.R
import feed.list.FeedItem
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.setVisibleIf
import feed.holder.BaseViewHolder

class LanguageViewHolder(view: View) : BaseViewHolder<FeedItem>(view) {
    /**
     * Keyed by view id and owned by one holder. Lookups that return null are not stored, so they
     * are tried again on the next bind.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    // 只缓存找到的View
    private fun View.findCachedView(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    private val itemRoot = view

    /**
     * A null item binds nothing and leaves the row's previous content in place. A FeedItem of any
     * other type makes the cast throw.
     */
    override fun bind(item: FeedItem?) {
        (item as LanguageViewItem?)?.also { data ->
            itemRoot.findCachedView(R.id.tvLanguage).also { tv ->
                (tv as GTextView).text = data.selection.language.langDesc
            }
            itemRoot.findCachedView(R.id.ivSelected).also { ivSelected ->
                (ivSelected as ImageView).setVisibleIf(data.selection.selected)
            }
            // Both branches set text style and color. A recycled holder therefore never keeps the
            // previous row's selected look.
            if (data.selection.selected) {
                itemRoot.findCachedView(R.id.tvLanguage).also { tv ->
                    (tv as GTextView).setTextStyle(TextStyle.H6_bold)
                }
                itemRoot.findCachedView(R.id.tvLanguage).also { tv ->
                    (tv as GTextView).setTextColor(R.color.ui_standard_color_primary_main.getColor())
                }
            } else {
                itemRoot.findCachedView(R.id.tvLanguage).also { tv ->
                    (tv as GTextView).setTextStyle(TextStyle.H6_regular)
                }
                itemRoot.findCachedView(R.id.tvLanguage).also { tv ->
                    (tv as GTextView).setTextColor(R.color.ui_standard_color_grey_text1.getColor())
                }
            }
            // The click block is set again on every bind, so it always calls onClick on the item
            // currently bound.
            itemRoot.setOnClickBlock {
                data.onClick(this@LanguageViewHolder)
            }
        }
    }
}
