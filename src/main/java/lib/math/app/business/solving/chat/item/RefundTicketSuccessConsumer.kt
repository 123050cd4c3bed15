package lib.math.app.business.solving.chat.item

import com.pribelor.business.solving.chat.legacy.item.ChatRefundTicketViewHolder
import com.pribelor.business.solving.chat.legacy.item.ChatRefundTicketViewItem
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket.EITicketRefundGetResp
import io.reactivex.functions.Consumer
import lib.math.app.business.question.QuestionUtils

/** The refund was claimed: the row shows it as received from now on, keeping its expiry time. */
class RefundTicketSuccessConsumer(
    private val holder: ChatRefundTicketViewHolder,
    private val item: ChatRefundTicketViewItem
) : Consumer<EITicketRefundGetResp> {
    override fun accept(resp: EITicketRefundGetResp) {
        val expireTime = QuestionUtils.refundTicket.getRefundStatus(item.questionId, item.refundId)?.second ?: 0L
        val status = 3 to expireTime
        QuestionUtils.refundTicket.setRefundStatus(item.questionId, item.refundId, status)
        holder.updateStatusView(status, item)
    }
}
