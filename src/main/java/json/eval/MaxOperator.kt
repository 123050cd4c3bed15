/*
 * Finds the largest value among child evaluators parsed from a JSON array. validate must run
 * first: it builds operands through EvaluatorFactory, and evaluate reads them, returning -1 while
 * operands is still unset.
 */
package json.eval

import org.json.JSONArray
import org.json.JSONObject

class MaxOperator(value: Any?) : Evaluator(value) {
    override val type = "max"
    var operands: ArrayList<Evaluator>? = null

    /**
     * Returns the largest non-null operand result, so results 3, null and 7 give 7; with no
     * operands, or only null results, it returns null.
     */
    override fun evaluate(ns: JSONObject): Long? {
        operands?.let {
            val len = it.size
            val nndx = if (len > 0) {
                var errCode = 0
                for (ndx in 0 until len) {
                    val ptr = it[ndx]
                    // A null operand at index ndx sets bit ndx + 2, so a null at index 1 gives 8
                    // and a return value of -8.
                    if (ptr == null) errCode = errCode or (1 shl (ndx + 2))
                    if (ndx >= len - 1) break
                }
                errCode
            } else {
                0
            }
            if (nndx == 0) {
                var maxValue: Long? = null
                for (evaluator in it) {
                    val value = evaluateParameter("_$evaluator", evaluator, ns)
                    if (value != null && (maxValue == null || value > maxValue)) maxValue = value
                }
                return maxValue
            }
            return -nndx.toLong()
        }
        return -1
    }

    override fun validate(parseInfo: ParseInfo): Boolean {
        if (value !is JSONArray) return false
        operands = ArrayList()
        val jsonArray = value as JSONArray
        val len = jsonArray.length()
        if (len > 0) for (ndx in 0 until len) {
            val parameter = EvaluatorFactory.parse(jsonArray.opt(ndx), parseInfo) ?: return false
            parameter.validate(parseInfo)
            operands?.add(parameter)
            if (ndx >= len - 1) break
        }
        return true
    }
}
