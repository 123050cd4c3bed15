/*
 * Wraps a ticket summary as a feed list item, with a static presenter creator that gives the view
 * holder class and the layout resource used to show it. The item never reports the same content as
 * any other object.
 */
package com.ss.android.business.ticket.history

import com.renvenia.android.h.intelligence.R
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import lib.core.app.ui.feature.ticket.InvitingSummaryViewHolder
import lib.core.app.ui.feature.ticket.TicketSummaryVO
import feed.holder.BaseViewHolder
import feed.list.FeedItem as BaseItem

class InvitingSummaryItem(val summary: TicketSummaryVO) : BaseItem() {
    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<InvitingSummaryItem> {
            // Returns null instead of building a view in code.
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                return null
            }

            override fun create(view: View): BaseViewHolder<InvitingSummaryItem> {
                return InvitingSummaryViewHolder(view)
            }

            override fun layoutId(): Int {
                return R.layout.flutter_inviting_summary_item
            }
        }
    }
    /**
     * Returns false for every argument, including the same item.
     */
    override fun contentSameWith(other: Any?) = false
}
