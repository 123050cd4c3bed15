/*
 * A list item that carries one benefit string. Its presenter creator supplies the row layout and
 * builds a BenefitViewHolder for the view.
 */
package com.ss.android.business.guide.view

import app.biz.base.guide.flow.holder.BenefitViewHolder
import com.widget.list.adapter.item.BaseViewItem as ListItem
import com.widget.list.adapter.item.PresenterCreator
import feed.holder.BaseViewHolder as ItemViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R

class BenefitItem(val equity: String) : ListItem() {


    /**
     * True only when other equals the equity string itself, not when it is another BenefitItem.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return other == equity
    }

    companion object {
        /**
         * Exposed as a static field and kept through code shrinking.
         */
        @JvmField
        @Keep
        val PRESENTER_CREATOR: PresenterCreator<BenefitItem> = object : PresenterCreator<BenefitItem>() {

            override fun getLayoutId(): Int {
                return R.layout.flutter_guide_benefit_item
            }

            // A RecyclerView parent is passed to prepare; the method returns null in every case.
            override fun createView(
                parentViewGroup: ViewGroup
            ): View? {
                (parentViewGroup as? RecyclerView)?.let(::prepare)
                return null
            }

            override fun createViewHolder(
                view: View
            ): ItemViewHolder<BenefitItem> {
                return BenefitViewHolder(view)
            }
        }
    }
}
