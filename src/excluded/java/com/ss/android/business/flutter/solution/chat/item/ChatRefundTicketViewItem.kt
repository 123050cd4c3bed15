/*
 * Represents a refund ticket entry in the chat, holding display text plus the refund and question
 * ids as Long values fixed at construction. PRESENTER_CREATOR binds it to the
 * chat_item_refund_ticket layout and a ChatRefundTicketPresenter.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import shared.feed.ui.list.adapter.presenter.Presenter
import shared.solution.business.page.chat.LayoutRes
import shared.solution.business.page.chat.detail.list.item.ChatBaseViewItem
import shared.solution.business.page.chat.detail.list.item.ChatRefundTicketPresenter

/**
 * 退款工单item
 */
class ChatRefundTicketViewItem(
    val text: String?,
    val refundId: Long,
    val questionId: Long
) : ChatBaseViewItem() {

    fun setStatus(status: Int) {

    }

    /**
     * Requires the other object to be a ChatRefundTicketViewItem that equals this one; null fails
     * the type check.
     */
    override fun isSameItem(other: Any?): Boolean = other is ChatRefundTicketViewItem && other == this

    companion object {
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatRefundTicketViewItem> = object : AllPresenterCreator<ChatRefundTicketViewItem> {
            override fun layoutId(): Int {
                return LayoutRes.chat_item_refund_ticket
            }

            override fun create(view: View): Presenter<ChatRefundTicketViewItem> {
                return ChatRefundTicketPresenter(view)
            }
        }
    }
}
