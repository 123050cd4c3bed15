package lib.base.common.business.subscribe

import android.content.Context
import com.ss.android.infrastructure.network.suspendSyncReq
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS
import com.welsato.h.service.proto.Pb_I_Service
import logging.Logger

/** The membership's ticket requests that the receive-ticket dialog makes. */
object SubscribeManager {
    /** Asks the server for the member's tickets; null when the request fails. */
    suspend fun receivePlusTicket(context: Context): PB_EI_COMMERCE_PLUS.ReceivePlusEquityResp? = try {
        suspendSyncReq(Pb_I_Service::receivePlusEquitySync, PB_EI_COMMERCE_PLUS.ReceivePlusEquityReq())
    } catch (e: Exception) {
        Logger.e("SubscribeManager", "receive plus ticket failed", e)
        null
    }
}
