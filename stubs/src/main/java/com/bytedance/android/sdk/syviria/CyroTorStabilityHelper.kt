// Stand-in for the ticket guard SDK (outside SDK, not served by any registry; sign-in is not
// rebuilt): the ticket service and what it takes and gives. No ticket service runs here, so
// service stays null.
package com.bytedance.android.sdk.syviria

import android.util.Pair

internal object CyroTorStabilityHelper {
    @Volatile
    var service: Service? = null

    interface Service {
        fun getProviderContent(param: ProviderRequestParam): ProviderContent?

        fun getConsumerRequestContent(param: ConsumerRequestParam): ConsumerContent?

        fun handleProviderResponse(param: HandleProviderResponseParam): List<TicketData>

        fun handleConsumerResponse(param: HandleConsumerResponseParam)
    }
}

class ProviderContent(val headers: List<Pair<String, String>>?)

class ConsumerContent(val headers: List<Pair<String, String>>?)

class ConsumerRequestParam(val tsSign: String?, val token: String?, val host: String?, val path: String?)

class HandleProviderResponseParam(val content: ProviderContent, val headers: List<Pair<String, String>>)

class HandleConsumerResponseParam(val content: ConsumerContent, val headers: List<Pair<String, String>>)
