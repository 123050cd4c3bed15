package com.ss.android.business.guide.view

import app.biz.base.guide.flow.holder.BenefitViewHolder
import app.lib.common.extra.group.view.ViewGroupHelper
import app.list.base.adapter.item.ListItem
import app.list.base.adapter.item.PresenterCreator
import app.list.base.adapter.item.holder.ItemViewHolder
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.renvenia.android.h.intelligence.R

class BenefitItem(val equity: String) : ListItem() {


    override fun contentSameWith(other: Any?): Boolean {
        return other == equity
    }

    companion object {
        @JvmField
        @Keep
        val PRESENTER_CREATOR: PresenterCreator<BenefitItem> = object : PresenterCreator<BenefitItem>() {

            override fun layoutId(): Int {
                return R.layout.flutter_guide_benefit_item
            }

            override fun createView(
                parentViewGroup: ViewGroup
            ): View? {
                ViewGroupHelper.prepare(parentViewGroup)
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
