package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.google.android.gms.internal.measurement.zzh
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import lib.feed.core.list.model.holder.BaseViewHolder
import lib.math.app.business.solving.chat.item.BaseItem
import lib.res.app.chat.ui.R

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
                zzh.a(parentViewGroup)
                return null
            }

            override fun create(view: View): BaseViewHolder<ChatRefundTicketViewItem> {
                return ChatRefundTicketViewHolder(view)
            }
        }
    }

    /**
     * Rejects other types first, then leaves the actual match to equals.
     */
    override fun equalsItem(other: Any?): Boolean = other is ChatRefundTicketViewItem && other == this

    fun onStatusChanged(status: Int) {
        // No-op.
    }
}
