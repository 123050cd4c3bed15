package contracts

import org.json.JSONObject

/** The IAP services' network settings, as AppServices hands them out. */
interface NetworkApi {
    fun setEventListener(listener: ((String, JSONObject?) -> Unit)?)
}
