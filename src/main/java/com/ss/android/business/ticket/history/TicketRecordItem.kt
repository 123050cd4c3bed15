/*
 * Wraps one TicketRecord as a feed list item. Its static creator supplies the ticket record layout
 * and builds a TicketRecordViewHolder for it.
 */
package com.ss.android.business.ticket.history

import com.renvenia.android.h.intelligence.R
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.welsato.h.invitation.proto.PB_Invitation.TicketRecord
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

import shared.app.core.business.invitation.ticket.TicketRecordViewHolder
import feed.holder.BaseViewHolder
import feed.list.FeedItem as BaseItem

class TicketRecordItem(val ticketRecord: TicketRecord) : BaseItem() {

    /**
     * Returns false for any other item, so no two items are ever reported as having equal content.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return false
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: AllPresenterCreator<TicketRecordItem> = object : AllPresenterCreator<TicketRecordItem> {
            override fun create(view: View): BaseViewHolder<TicketRecordItem> {
                return TicketRecordViewHolder(view)
            }

            override fun layoutId(): Int {
                return R.layout.flutter_ticket_record_item
            }

            // Returns null, so no custom view is built here.
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                return null
            }

        }
    }
}
