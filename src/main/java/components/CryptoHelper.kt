package components

import app.services.AppServices
import contracts.CryptoProvider
import org.json.JSONObject

/**
 * The IAP status: whether the security SDK is on (the event detection setting) and whether it
 * signs with a dynamic key (its second flag).
 */
class CryptoHelper(val isEnableSecSdk: Boolean, val isEnableDynamicKey: Boolean) : CryptoProvider {
    companion object {
        /** Sends an IAP event to the event listener the IAP init gave the cache store, if any. */
        @JvmStatic
        fun reportEvent(event: String, params: JSONObject?) {
            (AppServices.getInstance().cacheStore as CacheStore).onEventV3(event, params)
        }
    }
}
