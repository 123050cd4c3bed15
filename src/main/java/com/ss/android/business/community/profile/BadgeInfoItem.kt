/*
 * Wraps a BadgeInfo and its host callback as a feed list item, and exposes a static presenter
 * creator that inflates community_badge_item_layout and binds it with BadgeInfoItemViewHolder.
 */
package com.ss.android.business.community.profile

import android.view.View
import androidx.annotation.Keep
import android.view.ViewGroup
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem as BaseItem
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY_EXCITATION.BadgeInfo
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

class BadgeInfoItem(
    val info: BadgeInfo,
    val callback: BadgeInfoItemCallback
) : BaseItem() {
    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: AllPresenterCreator<BadgeInfoItem> =
            object : AllPresenterCreator<BadgeInfoItem> {
                override fun layoutId(): Int = R.layout.community_badge_item_layout
                override fun customInflateView(parentViewGroup: ViewGroup): View? = null
                override fun create(view: View): BaseViewHolder<BadgeInfoItem> {
                    return BadgeInfoItemViewHolder(view)
                }
            }
    }

    /**
     * Returns false for any item, itself included, so every content comparison reports a change.
     */
    override fun contentSameWith(other: Any?): Boolean = false
}
