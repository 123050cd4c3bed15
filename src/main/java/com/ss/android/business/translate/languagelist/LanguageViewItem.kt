package com.ss.android.business.translate.languagelist

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator

/**
 * One row of the target-language list: the language with its checked state, and what a tap on
 * the row does.
 */
class LanguageViewItem(
    val selection: LanguageSelectionItem,
    val onClick: (LanguageViewHolder) -> Unit
) : FeedItem() {

    override fun contentSameWith(other: Any?): Boolean =
        other is LanguageViewItem && selection.language == other.selection.language &&
            selection.selected == other.selection.selected

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<FeedItem> {
            override fun getLayoutId(): Int = R.layout.translate_language_item

            override fun prepare(parentViewGroup: RecyclerView) {
            }

            override fun createViewHolder(view: View): BaseViewHolder<FeedItem> = LanguageViewHolder(view)
        }
    }
}
