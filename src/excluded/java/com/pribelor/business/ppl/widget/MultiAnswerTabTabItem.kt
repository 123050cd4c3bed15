/*
 * Wraps one tab's TabItemData as a recycler item and supplies, through a static creator, the
 * layout id and the TabItemViewHolder that presents it.
 */
package com.pribelor.business.ppl.widget

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.app.business.ppl.widget.TabItemData
import com.app.business.ppl.widget.TabItemViewHolder
import com.common.recycler.adapter.core.BaseRecyclerItem
import com.common.recycler.adapter.core.ItemPresenterCreator
import com.common.recycler.adapter.core.presenter.ItemPresenter
import com.renvenia.android.h.intelligence.R
import com.kit.common.view.ViewUtils

class MultiAnswerTabTabItem(val data: TabItemData) : BaseRecyclerItem() {
    override fun contentSameWith(other: Any?): Boolean {
        // A null or differently typed other leaves a null receiver, and null.equals(data) is false
        // because data is non-null. Otherwise the result is whatever TabItemData.equals decides.
        return (other as? MultiAnswerTabTabItem)?.data.equals(data)
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: ItemPresenterCreator<MultiAnswerTabTabItem> =
            object : ItemPresenterCreator<MultiAnswerTabTabItem> {
                override fun createView(parent: ViewGroup?): View? {
                    ViewUtils.checkParent(parent)
                    return null
                }

                override fun getLayoutId(): Int {
                    return R.layout.ppl_multi_answer_tab_item
                }

                override fun createViewHolder(view: View): ItemPresenter<MultiAnswerTabTabItem> {
                    return TabItemViewHolder(view)
                }

            }
    }
}
