package components

import contracts.NetworkApi
import org.json.JSONObject

/** The IAP network settings AppServices creates, with the event detection settings read at status time. */
class ConfigManager : NetworkApi {
    /** Event detection stays off until the app turns it on. */
    class EventDetectSettings(var isEnabled: Boolean = false, var isSndEnabled: Boolean = false)

    /** Receipts are validated synchronously until the app turns asynchronous validation on. */
    class PayConfig(var isValidateAsync: Boolean = false)

    /** The host pay requests go to; a normal payment's order sets it from its request info. */
    class HostConfig(var requestHost: String? = null)

    /** The order data the pay flow looks up by path, as one JSON object; none until the SDK's settings give it. */
    class OrderDataConfig(var orderDataJson: String? = null)

    val eventDetectSettings = EventDetectSettings()

    val config = OrderDataConfig()

    val payConfig = PayConfig()

    val hostConfig = HostConfig()

    /** The listener the IAP network requests report their events through. */
    @Volatile
    private var listener: ((String, JSONObject?) -> Unit)? = null
    val eventListener: ((String, JSONObject?) -> Unit)?
        get() = listener

    override fun setEventListener(listener: ((String, JSONObject?) -> Unit)?) {
        this.listener = listener
    }
}
