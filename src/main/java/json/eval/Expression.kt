package json.eval

import org.json.JSONObject

/** One metric expression of an MDM document: its type name, last parameter values and result. */
interface Expression {
    val type: String
    val paramValues: MutableMap<String, Any?>
    fun evaluate(data: JSONObject): Long?
}
