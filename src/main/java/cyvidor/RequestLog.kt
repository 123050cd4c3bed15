/*
 * Gathers per-request debug details (a random debug id, error text, the response and the request
 * context) and renders them as one pipe-separated line. Every setter checks enabled, so a disabled
 * log stays empty and renders as an empty string. The map is replaced in init only when enabled.
 */
package cyvidor

import android.os.Process
import kotlin.random.Random
import kotlin.random.nextUInt

import ttp.orbu.sdk.TTPOrbuResponse

class RequestLog(
    enabled: Boolean = false,
    channelType: String,
) {

    private val enabled: Boolean

    private val channelType: String

    var requestContext: RequestContext? = null

    private var details = mutableMapOf<String, String>()

    /**
     * The upper bound is exclusive, so ids fall in [1000000000, UInt.MAX_VALUE) and always have
     * ten digits.
     */
    fun nextDebugId(): UInt = Random.nextUInt(1_000_000_000u, UInt.MAX_VALUE)

    init {
        this.enabled = enabled
        this.channelType = channelType

        if (enabled) {
            details = mutableMapOf("requestDebugId" to nextDebugId().toString())
        }
    }

    fun addError(error: String) {
        if (enabled) {
            // Errors accumulate separated by spaces: adding "a" and then "b" leaves "a b".
            val currentValue = details["error"]
            if (currentValue != null) {
                details["error"] = "$currentValue $error"
            } else {
                details["error"] = error
            }
        }
    }

    // The context is only resolved when logging is enabled.
    fun setRequestContext(requestContext: Lazy<RequestContext>) {
        if (enabled) {
            this.requestContext = requestContext.value
        }
    }

    fun setResult(response: TTPOrbuResponse) {
        if (enabled) {
            details["result"] = response.toString()
        }
    }

    override fun toString(): String {
        if (enabled) {
            val stringBuilder = StringBuilder()
            // Fields come in a fixed order; result, payload and error are left out when unset,
            // while the debug id is always set once enabled.
            stringBuilder.append("|request=${details["requestDebugId"]}")
            stringBuilder.append("|type=$channelType")
            stringBuilder.append("|process=${Process.myPid()}")
            stringBuilder.append("|thread=${Process.myTid()}")
            details["result"]?.let {
                stringBuilder.append("|result=$it")
            }
            requestContext?.let {
                stringBuilder.append("|payload=$it")
            }
            details["error"]?.let {
                stringBuilder.append("|error=$it")
            }
            return stringBuilder.toString()
        }
        return ""
    }

    companion object RequestLogCompanion
}
