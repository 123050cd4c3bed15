package components

import app.services.AppServices
import contracts.CryptoProvider
import org.json.JSONObject

/**
 * The IAP status: whether the security SDK is on (the event detection setting) and whether it
 * signs with a dynamic key (its second flag).
 */
class CryptoHelper(val isEnableSecSdk: Boolean, val isEnableDynamicKey: Boolean) : CryptoProvider {
    /** Response data is taken as it comes: the security SDK's cipher is not in the build. */
    fun decrypt(data: String): String = data

    /** Sends how long a crypt step took, whether it worked ("1"/"0") and its error as an IAP event. */
    fun logCryptCost(cost: Long, success: String, error: String?, type: String) {
        reportEvent("pipo_crypt_cost", JSONObject().put("cost", cost).put("result", success).put("error_msg", error).put("type", type))
    }

    companion object {
        /** Sends an IAP event to the event listener the IAP init gave the cache store, if any. */
        @JvmStatic
        fun reportEvent(event: String, params: JSONObject?) {
            (AppServices.getInstance().cacheStore as CacheStore).onEventV3(event, params)
        }
    }
}
