/*
 * One request: context map, source, API id, optional check configs, listener and deferred action.
 */
package pdp.request

data class RequestInfo(
    val context: Map<String, Any>,
    val source: String,
    val apiId: Int,
    val checkConfigs: List<CheckConfig>?,
    val decisionCallback: DecisionListener?,
    val action: (() -> Any?)?
)
