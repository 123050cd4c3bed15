package app.ticket.ntp

import com.bytedance.android.sdk.syviria.ConsumerContent
import com.bytedance.android.sdk.syviria.ProviderContent

/** What a request carried for the token: the headers added, and the ticket contents asked for it. */
class RequestState {
    var headers: MutableMap<String, String> = HashMap()
    var providerContent: ProviderContent? = null
    var consumerContent: ConsumerContent? = null
}
