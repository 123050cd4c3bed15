package shared.core.web.bridge.handler.ticket

import app.business.BusinessHandler
import com.ss.common.business.ticket.utils.PurchaseTicketSuccessType

/**
 * A page's handler of the "purchase_ticket_success" message: only the message aimed at the page
 * named by sourcePageName is taken, with its success type (an ordinal) and the tickets left.
 */
interface PurchaseTicketHandler : BusinessHandler {
    fun sourcePageName(): String?

    fun onPurchaseSuccess(type: PurchaseTicketSuccessType, ticket: Int?)

    override fun handleBusiness(businessParams: Map<String, String>, processName: String, businessNameBridge: String?) {
        if (businessNameBridge != sourcePageName()) return
        val type = businessParams["type"]?.toIntOrNull()?.let { PurchaseTicketSuccessType.values().getOrNull(it) } ?: return
        onPurchaseSuccess(type, businessParams["remainingTicketNum"]?.toIntOrNull())
    }
}
