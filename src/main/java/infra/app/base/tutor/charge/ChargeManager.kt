package infra.app.base.tutor.charge

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.pribelor.business.live.manager.ProcessStateManager
import com.ss.common.ehiaccount.provider.TicketsProvider
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO
import org.json.JSONObject

/**
 * The tutor-pro session's charging: the base stage covers the first stretch of a class, each
 * additional stage one more period (its tickets and its time). The invoice is fetched for the
 * session's solution the first time it is asked for; until it arrives the durations read 0,
 * periods count as one second and cost no tickets.
 */
object ChargeManager {
    @Volatile
    private var invoice: PB_TUTORPRO.GetTutorProInvoiceResp? = null

    @Volatile
    private var invoiceSolutionId = -1L

    private fun currentInvoice(): PB_TUTORPRO.GetTutorProInvoiceResp? {
        val solutionId = ProcessStateManager.getSolutionId()
        if (solutionId != invoiceSolutionId) {
            invoiceSolutionId = solutionId
            invoice = null
            Pb_I_Service.getTutorProInvoiceAsync(PB_TUTORPRO.GetTutorProInvoiceReq().apply {
                solutionID = solutionId
            }, object : RpcCallback<PB_TUTORPRO.GetTutorProInvoiceResp> {
                override fun onSuccess(response: PB_TUTORPRO.GetTutorProInvoiceResp?) {
                    if (invoiceSolutionId == solutionId) invoice = response
                }

                override fun onFailure(error: RpcException) {
                    // Asked again on the next read.
                    if (invoiceSolutionId == solutionId) invoiceSolutionId = -1L
                }
            })
        }
        return invoice
    }

    /** The class time the base stage already paid for. */
    fun usedDuration(): Long = currentInvoice()?.baseStage?.timeDuration ?: 0L

    /** The length of one additional period. */
    fun periodDuration(): Long =
        currentInvoice()?.additionalStage?.firstOrNull()?.timeDuration?.takeIf { it > 0 } ?: 1L

    /** The tickets one additional period costs; 0 until the invoice arrives. */
    fun periodTicketCount(): Long = currentInvoice()?.additionalStage?.firstOrNull()?.ticketNum ?: 0L

    /** The student's tickets. */
    fun balance(): Long = (TicketsProvider.ticketCount ?: 0).toLong()

    fun balanceInfo(): JSONObject = JSONObject().apply {
        put("ticket_count", balance())
        currentInvoice()?.baseStage?.let { put("base_ticket_num", it.ticketNum) }
    }
}
