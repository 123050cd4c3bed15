package components

import contracts.CacheStoreApi
import org.json.JSONObject

/** The IAP cache store AppServices creates, holding the event listener IAP events report through. */
class CacheStore : CacheStoreApi {
    @Volatile
    var eventListener: ((String, JSONObject?) -> Unit)? = null

    /** Sends one IAP event to the event listener, if the IAP init gave one. */
    fun onEventV3(event: String, params: JSONObject?) {
        eventListener?.invoke(event, params)
    }
}
