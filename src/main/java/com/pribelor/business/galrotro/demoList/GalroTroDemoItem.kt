/*
 * A feed list item that wraps one GalroTro converter record together with its tracking parameters.
 * The companion creator gives the feed framework the layout and the view holder for this item.
 */
package com.pribelor.business.galrotro.demoList

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER.GalroTro
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator

class GalroTroDemoItem(val converterItem : GalroTro, val trackParams : Map<String , Any?>) : FeedItem() {
    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<GalroTroDemoItem> {
            override fun getLayoutId(): Int {
                return R.layout.item_study_converter_demo
            }

            override fun prepare(parentViewGroup: RecyclerView) {
            }

            override fun createViewHolder(view: View): BaseViewHolder<GalroTroDemoItem> {
                return GalroTroDemoViewHolder(view)
            }
        }
    }

    override fun contentSameWith(other: Any?): Boolean {
        // Equality depends only on converterID, and any other object gives false.
        val target = (other as? GalroTroDemoItem)?.converterItem?.converterID == converterItem.converterID
        return target
    }
}
