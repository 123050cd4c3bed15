/*
 * Mutable result holder where every property has a default, so PDPResult() yields code 0 and empty
 * message.
 */
package pdp.request

import ruler.RuleResult

data class PDPResult(
    var code: Int = 0,
    var msg: String = "",
    var actionData: Any? = null,
    var context: Map<String, Any>? = null,
    var extraInfo: Map<String, Any>? = null,
    var rulerResult: RuleResult? = null
)
