/*
 * Wraps a JSON number constant. evaluate ignores the data and truncates the number to Long, so 2.9
 * gives 2.
 */
package json.eval

import org.json.JSONObject

class LiteralNumberEvaluator(params: Any) : Evaluator(params) {
    override val type: String
        get() = "literal_number"

    override fun evaluate(data: JSONObject): Long? {
        if (value is Number) {
            return value.toLong()
        }
        return null
    }

    override fun validate(parseInfo: ParseInfo): Boolean {
        return value is Number;
    }
}
