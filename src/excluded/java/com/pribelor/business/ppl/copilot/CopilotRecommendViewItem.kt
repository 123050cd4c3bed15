/*
 * Recycler list item holding one optional recommended question and its click listener, with a
 * companion factory that supplies the item's layout and a presenter for each view.
 */
package com.pribelor.business.ppl.copilot

import android.view.View

import androidx.annotation.Keep

import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_chat.proto.PB_EI_CHAT
import com.recycler.item.adapter.base.BaseRecyclerItem
import com.recycler.item.adapter.base.ItemPresenterCreator
import com.recycler.item.adapter.base.presenter.ItemPresenter

class CopilotRecommendViewItem(
    @JvmField val question: PB_EI_CHAT.RecomQuestions?,
    @JvmField val onClickListener: View.OnClickListener,
) : BaseRecyclerItem() {
    /**
     * The safe cast turns any other type or null into null, which compares unequal; a match
     * depends on equals, not on comparing the fields.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return this == other as? CopilotRecommendViewItem
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: ItemPresenterCreator<CopilotRecommendViewItem> = object :
            ItemPresenterCreator<CopilotRecommendViewItem> {
            override fun createPresenter(view: View): ItemPresenter<CopilotRecommendViewItem> {
                return CopilotRecommendPresenter(view)
            }

            override fun layoutId(): Int {
                return R.layout.item_copilot_recommend
            }
        }
    }
}
