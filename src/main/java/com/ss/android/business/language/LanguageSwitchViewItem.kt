/*
 * Wraps one LanguageItem and its click callback as a feed list item. Two items count as having the
 * same content when their LanguageItems are equal; the callback is not compared. The companion
 * PRESENTER_CREATOR supplies the row layout and builds a LanguageSwitchViewHolder for each view,
 * and its prepare step does nothing.
 */
package com.ss.android.business.language

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.language.LanguageItem
import feed.list.FeedItem
import feed.list.PresenterCreator
import feed.holder.BaseViewHolder

class LanguageSwitchViewItem(
    val languageSwitchItem: LanguageItem,
    val onItemClick: (LanguageItem) -> Unit
) : FeedItem() {
    override fun contentSameWith(other: Any?): Boolean {
        return (other as? LanguageSwitchViewItem)?.languageSwitchItem == languageSwitchItem
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<LanguageSwitchViewItem> {
            override fun getLayoutId(): Int = R.layout.profile_language_switch_item

            override fun prepare(parentViewGroup: RecyclerView) {}

            override fun createViewHolder(view: View): BaseViewHolder<LanguageSwitchViewItem> {
                return LanguageSwitchViewHolder(view)
            }
        }
    }
}
