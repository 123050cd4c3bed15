/*
 * Wraps network content, given as a map or a JSON object with optional type labels, in an event
 * whose baseEvent can be replaced, and builds per-invocation copies of it.
 */
package app.network.event

import guard.BaseEvent
import guard.OriginalInvokeContext
import org.json.JSONObject

data class NetworkContentEvent @JvmOverloads constructor(
    override var baseEvent: BaseEvent = BaseEvent(),
    val mapContent: Map<Any, Any>? = null,
    val jsonObjectContent: JSONObject? = null,
    var contentKeys: MutableSet<String> = mutableSetOf(),
    val type: String? = null,
    val subType: String? = null,
) : NetworkEvent {

    /**
     * The copy shares mapContent and jsonObjectContent with the original but applies the invoke
     * context to a copy of baseEvent, so the original event's baseEvent is left unchanged.
     */
    fun copyWithContext(invokeContext: OriginalInvokeContext): NetworkContentEvent {
        return copy(
            contentKeys = mutableSetOf(),  // 每个副本持有独立的 contentKeys 集合，避免与原对象共享同一引用
        ).also {
            it.baseEvent = baseEvent.copy().also { newBaseEvent ->
                newBaseEvent.applyInvokeContext(invokeContext)
            }
        }
    }
}
