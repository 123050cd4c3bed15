/*
 * Immutable record of one decision: the current and all requests, interception outcome, result and
 * cost-time map.
 */
package pdp.request

data class DecisionEvent(
    val currentRequest: RequestInfo,
    val requestInfoList: Set<RequestInfo>,
    val intercepted: Boolean,
    val interceptorName: String?,
    val result: PDPResult?,
    val costTimeRecords: Map<String, Float>?
)
