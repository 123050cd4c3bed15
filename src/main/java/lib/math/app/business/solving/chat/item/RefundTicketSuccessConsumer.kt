package lib.math.app.business.solving.chat.item

import com.pribelor.business.solving.chat.legacy.item.ChatRefundTicketViewHolder
import com.pribelor.business.solving.chat.legacy.item.ChatRefundTicketViewItem
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket.EITicketRefundGetResp
import io.reactivex.functions.Consumer
import lib.math.app.business.question.QuestionUtils

/**
 * The server answered the refund claim: a claim it took shows as received from now on, keeping
 * its expiry time; one it refused leaves the row as it was.
 */
class RefundTicketSuccessConsumer(
    private val holder: ChatRefundTicketViewHolder,
    private val item: ChatRefundTicketViewItem
) : Consumer<EITicketRefundGetResp> {
    override fun accept(resp: EITicketRefundGetResp) {
        val known = QuestionUtils.refundTicket.getRefundStatus(item.questionId, item.refundId)
        if ((resp.baseResp?.statusCode ?: 0) != 0) {
            holder.updateStatusView(known ?: (0 to 0L), item)
            return
        }
        val status = 3 to (known?.second ?: 0L)
        QuestionUtils.refundTicket.setRefundStatus(item.questionId, item.refundId, status)
        holder.updateStatusView(status, item)
    }
}
