/*
 * Carries a refund message's text along with the refund, question and solution ids its holder uses
 * for the status lookup and request. PRESENTER_CREATOR pairs the chat_item_refund_ticket layout
 * with ChatRefundTicketViewHolder and returns no custom view.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import feed.holder.BaseViewHolder
import app.chat.legacy.solving.view.base.item.BaseItem
import com.renvenia.android.h.intelligence.R

/**
 * 退币消息承载对象
 *
 */
class ChatRefundTicketViewItem(
    val text: String?,
    val refundId: Long,
    val questionId: Long,
    val solutionId: Long) : BaseItem() {
    companion object {
        @JvmField
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatRefundTicketViewItem> = object : AllPresenterCreator<ChatRefundTicketViewItem> {
            override fun layoutId(): Int = R.layout.chat_item_refund_ticket

            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                return null
            }

            override fun create(view: View): BaseViewHolder<ChatRefundTicketViewItem> {
                return ChatRefundTicketViewHolder(view)
            }
        }
    }

    override fun equalsItem(other: Any?): Boolean = other is ChatRefundTicketViewItem && other == this

    /**
     * The status argument is ignored.
     */
    fun onStatusChanged(status: Int) {
        // No-op.
    }
}
