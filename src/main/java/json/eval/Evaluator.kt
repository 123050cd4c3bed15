/*
 * Base class for expression nodes. evaluateParameter runs a child evaluator and records its result
 * in paramValues under the given name. A null child or a thrown error both come back as null, so
 * callers treat them as missing.
 */
package json.eval

import org.json.JSONObject

abstract class Evaluator(val value: Any?) :  Expression {
    override val paramValues:MutableMap<String, Any?> = mutableMapOf<String, Any?> ()
    abstract fun validate(parseInfo: ParseInfo):Boolean
    fun evaluateParameter(
        parameterName: String,
        evaluator: Evaluator?,
        data: JSONObject
        ): Long? {
            return try {
                val evaluation = evaluator?.evaluate(data)
                paramValues[parameterName] = evaluation
                evaluation
            } catch (e: Throwable) {
                null
            }
        }
}
