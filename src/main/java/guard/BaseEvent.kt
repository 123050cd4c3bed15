package guard

import java.util.UUID

/**
 * The part of a guard event common to every kind: its identity, whether it is reported, the
 * parameters of that report and the hooked call it came from.
 */
data class BaseEvent(
    val eventInfo: EventInfo = EventInfo(),
    val reportInfo: ReportInfo = ReportInfo(),
    val reportParams: MutableMap<String, Any?> = mutableMapOf(),
    var originalContext: OriginalInvokeContext = OriginalInvokeContext(),
    val reportTags: MutableList<String> = mutableListOf(),
) {
    data class EventInfo(val id: String = UUID.randomUUID().toString())

    data class ReportInfo(var isReport: Boolean = false)

    /** A hooked API: its id and member name. */
    data class ApiInfo(val id: Int, val name: String)

    /** One hooked call: the API and the context it was invoked in. */
    data class ApiCall(val api: ApiInfo, val context: OriginalInvokeContext)

    fun applyInvokeContext(invokeContext: OriginalInvokeContext) {
        originalContext = invokeContext
    }

    fun apiCall(): ApiCall =
        ApiCall(ApiInfo(originalContext.id, originalContext.memberName), originalContext)
}
