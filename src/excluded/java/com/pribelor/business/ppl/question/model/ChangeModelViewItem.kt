/*
 * A recycler list item for one solve model option, holding its premium and selected state and the
 * listener to report clicks to. contentSameWith lets the list tell whether a row's content
 * changed, and the companion's presenter creator supplies the row layout and wraps each inflated
 * view in a ChangeModelViewHolder.
 */
package com.pribelor.business.ppl.question.model

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.renvenia.android.h.intelligence.R
import com.kit.common.ui.checkParent
import com.welsato.h.question.proto.PB_QUESTION.SolveModel
import com.list.base.adapter.item.BaseRecyclerItem
import com.list.base.adapter.item.ItemPresenterCreator
import com.list.base.adapter.item.presenter.ItemPresenter

class ChangeModelViewItem(
        val solveModel: SolveModel,
        val isPremium: Boolean,
        val isSelected: Boolean,
        val clickListener: ModelClickListener
) : BaseRecyclerItem() {
    /**
     * Items match only when model key, premium flag and selected flag are all equal; the click
     * listener is not compared, so a new listener alone does not count as a change.
     */
    override fun contentSameWith(other: Any?): Boolean {
        // Any other item type, or null, is never the same content.
        val lastModel = other as? ChangeModelViewItem ?: return false
        return solveModel.modelKey == lastModel.solveModel.modelKey
                && isPremium == lastModel.isPremium
                && isSelected == lastModel.isSelected
    }


    companion object {

        @JvmField
        @Keep
        val PRESENTER_CREATOR = object : ItemPresenterCreator<ChangeModelViewItem> {
            // No view is built here beyond the parent check; the row's layout comes from
            // getLayoutRes.
            override fun createView(parent: ViewGroup): View? {
                parent.checkParent()
                return null
            }

            override fun getLayoutRes(): Int {
                return R.layout.item_model
            }

            override fun createPresenter(view: View): ItemPresenter<ChangeModelViewItem> {
                return ChangeModelViewHolder(view)
            }

        }

    }
}
