/*
 * A list item that wraps one TabItemData, with a presenter creator that supplies the tab layout
 * and a TabItemViewHolder. contentSameWith relies on TabItemData equality, so items rebuilt with
 * equal data compare as the same content.
 */
package com.pribelor.business.ppl.widgent

import app.feature.solve.page.tab.TabItemData
import app.feature.solve.page.tab.TabItemViewHolder
import a.l.b.e.g.a.y9
import app.recycler.core.adapter.item.BaseListItem
import app.recycler.core.adapter.item.PresenterCreator
import app.recycler.core.adapter.item.holder.ItemViewHolder

import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.renvenia.android.h.intelligence.R

class MultiAnswerTabTabItem(
    val data: TabItemData
) : BaseListItem() {

    /**
     * Returns false for null or for any other item type.
     */
    override fun contentSameWith(obj: Any?): Boolean {
        return (obj as? MultiAnswerTabTabItem)?.data == this.data
    }

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<MultiAnswerTabTabItem> {
            override fun layoutId() = R.layout.ppl_multi_answer_tab_item

            override fun createViewHolder(view: View): ItemViewHolder<MultiAnswerTabTabItem> = TabItemViewHolder(view)

            override
            // Hands the parent to y9.a and returns null.
            fun createView(parentViewGroup: ViewGroup): View? {
                y9.a(parentViewGroup)
                return null
            }
        }
    }
}
