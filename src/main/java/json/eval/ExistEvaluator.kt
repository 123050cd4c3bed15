/*
 * Tests whether a referenced value can be evaluated. validate parses the non-blank string as an
 * operand, and evaluate returns 1 or 0.
 */
package json.eval

import org.json.JSONObject

class ExistEvaluator(value: Any?) : Evaluator(value) {
    override val type: String
        get() = "exist"
    private var operand: Evaluator? = null;

    override fun evaluate(data: JSONObject): Long? {
        // A thrown error or a null operand both count as absent and give 0.
        return if (evaluateParameter("",operand, data) != null) 1 else 0
    }

    override fun validate(parseInfo: ParseInfo): Boolean {
        if (value is String && value.isNotBlank()) {
            operand = EvaluatorFactory.parse(value, parseInfo)
            return true
        }
        parseInfo.addError("Bad format, expect string type")
        return false
    }
}
