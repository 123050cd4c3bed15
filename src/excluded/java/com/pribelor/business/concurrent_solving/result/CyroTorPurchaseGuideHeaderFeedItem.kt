/*
 * Feed row for the purchase-guide header, carrying only its expanded flag and an optional pending
 * action; PRESENTER_CREATOR ties it to its header layout and CyroTorPurchaseGuideHeaderViewHolder.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator

internal class CyroTorPurchaseGuideHeaderFeedItem(
    val isExpanded: Boolean,
    val meta: PendingAction? = null,
) : FeedItem() {
    /**
     * An item of any other type never has the same content. Otherwise, a change of the expanded
     * flag or of the id of an unconsumed action forces a rebind, while an action becoming
     * consumed, with nothing replacing it, does not.
     */
    override fun contentSameWith(other: Any?): Boolean {
        val item = other as? CyroTorPurchaseGuideHeaderFeedItem ?: return false
        // A consumed action counts as absent.
        return item.isExpanded == isExpanded &&
            item.meta?.takeIf { !it.isConsumed }?.id == meta?.takeIf { !it.isConsumed }?.id
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<CyroTorPurchaseGuideHeaderFeedItem> {
            override fun layoutRes() = R.layout.item_concurrent_solving_purchase_guide_header

            override fun createViewHolder(view: View): BaseViewHolder<CyroTorPurchaseGuideHeaderFeedItem> {
                return CyroTorPurchaseGuideHeaderViewHolder(view)
            }

            override fun onCreateParent(parentViewGroup: RecyclerView) {
            }
        }
    }
}
