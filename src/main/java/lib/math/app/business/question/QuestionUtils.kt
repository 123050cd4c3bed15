package lib.math.app.business.question

import com.welsato.h.ei_ticket.proto.PB_EI_Ticket.EITicketRefundCanGetReq
import com.welsato.h.service.proto.Pb_I_Service
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap

/** The question pages' shared state: the refund tickets' statuses. */
object QuestionUtils {
    val refundTicket = RefundTicketStatuses()

    /**
     * Each refund's status and expiry time in seconds (0: no limit), kept once known, by question
     * and refund id.
     */
    class RefundTicketStatuses {
        private val statuses = ConcurrentHashMap<Pair<Long, Long>, Pair<Int, Long>>()

        fun getRefundStatus(questionId: Long, refundId: Long): Pair<Int, Long>? = statuses[questionId to refundId]

        fun setRefundStatus(questionId: Long, refundId: Long, status: Pair<Int, Long>) {
            statuses[questionId to refundId] = status
        }

        /** Asks the server whether the refund can be had; [callback] gets its status, or null when the request failed. */
        fun requestRefundStatus(questionId: Long, refundId: Long, solutionId: Long, callback: (Pair<Int, Long>?) -> Unit) {
            val req = EITicketRefundCanGetReq().apply {
                questionID = questionId
                refundID = refundId
                solutionID = solutionId
            }
            Pb_I_Service.ticketRefundCanGetRxJava(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resp ->
                    val status = resp.status to resp.expiredAt
                    setRefundStatus(questionId, refundId, status)
                    callback(status)
                }, { callback(null) })
        }
    }
}
