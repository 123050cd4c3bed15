/*
 * Looks up a named number in the evaluation namespace; validate stores the name and registers it
 * in parseInfo.names.
 */
package json.eval

import org.json.JSONObject

class ReferenceNumberOperator(params: Any) : Evaluator(params) {
    override val type = "ref_number"
    var name: String? = null

    override fun evaluate(ns: JSONObject): Long? {
        return if (name == null) null else {
            // Dots in the name become underscores before the lookup, so "a.b" reads key a_b; a
            // missing key, or any value of zero or below, yields null.
            ns.optLong(name?.replace(".", "_"), 0).let { if (it > 0) it else null }
        }
    }

    override fun validate(parseInfo: ParseInfo): Boolean {
        if (value is String && !(value as String).isBlank()) {
            name = value as String
            parseInfo.names.add(value as String)
            return true
        }
        parseInfo.addError("name is empty or null")
        return false
    }
}
