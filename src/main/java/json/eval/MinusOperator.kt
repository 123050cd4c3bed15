/*
 * Subtracts the right operand's result from the left's, with both operands parsed by validate from
 * a two-element JSON array; validate must run before evaluate.
 */
package json.eval

import org.json.JSONArray
import org.json.JSONObject

open class MinusOperator(value: Any?) : Evaluator(value) {
    override val type = "minus"

    var left: Evaluator? = null
    var right: Evaluator? = null

    override fun evaluate(ns: JSONObject): Long {
        val x = evaluateParameter("_x", left, ns)
        val y = evaluateParameter("_y", right, ns)
        var nndx = 0
        if (x == null) nndx = nndx or 1
        if (y == null) nndx = nndx or 2
        // A null left gives -1, a null right gives -2, and both null give -3.
        if (nndx != 0) return -nndx.toLong()
        val minus = x!! - y!!
        // A negative difference becomes -999: 5 minus 8 returns -999, while 8 minus 5 returns 3.
        return if (minus < 0) -999 else minus
    }

    final override fun validate(parseInfo: ParseInfo): Boolean {
        // The message is narrowed as each check passes, so the recorded error names the first
        // element that failed to parse.
        var message = "Param is not a JSONArray or the size of it is not 2, $value"
        if (value is JSONArray) {
            val arr = value as JSONArray
            if (arr.length() == 2) {
                message = "the first element is missing"
                left = EvaluatorFactory.parse(arr.get(0), parseInfo)
                right = EvaluatorFactory.parse(arr.get(1), parseInfo)
                if (left != null) {
                    message = "the second element is missing"
                    if (right != null) return true
                }
            }
        }
        parseInfo.addError(message)
        return false
    }
}
