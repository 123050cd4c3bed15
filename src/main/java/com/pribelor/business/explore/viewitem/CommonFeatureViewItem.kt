/*
 * Describes one feature tab for the feed list. PRESENTER_CREATOR builds a CommonFeatureViewHolder
 * over item_common_feature, and that holder reads the tab config, the visibility LiveData and the
 * tracker types from this item.
 */
package com.pribelor.business.explore.viewitem

import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS
import feed.list.FeedItem
import feed.list.PresenterCreator
import feed.holder.BaseViewHolder

/**
 * Feed entry for one feature tab. The mutable state is exposed only as read-only LiveData.
 */
class CommonFeatureViewItem(
    val tabConfig: PB_EI_H_TOOLS.TabConfig,
    visibleState: MutableLiveData<Boolean>,
    val trackerType: CommonFeatureTypeTrackerType
) : FeedItem() {

    /**
     * Whoever passes in the MutableLiveData keeps write access; through this property, holders can
     * only observe it.
     */
    val visibleState: LiveData<Boolean> = visibleState

    /**
     * Two items match when their tab configs are equal. A null or other-type argument gives false,
     * and visibility and tracker types are not compared.
     */
    override fun contentSameWith(item: Any?): Boolean {
        val p = item as? CommonFeatureViewItem
        return p?.tabConfig == tabConfig
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<CommonFeatureViewItem> = object : PresenterCreator<CommonFeatureViewItem> {
            override fun createViewHolder(view: View): BaseViewHolder<CommonFeatureViewItem> = CommonFeatureViewHolder(view)
            override fun getLayoutId() = R.layout.item_common_feature
            override fun prepare(parentViewGroup: RecyclerView) {
            }
        }
    }
}
