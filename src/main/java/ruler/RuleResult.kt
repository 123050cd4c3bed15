package ruler

import com.google.gson.JsonElement

/** The rule engine's verdict on a context: code 0 when the rules ran, and the rules that matched. */
data class RuleResult(
    val code: Int = 0,
    val msg: String = "",
    val items: List<Item> = emptyList(),
) {
    /** One matched rule; detail is its JSON payload, such as its "action" and "reason". */
    data class Item(val detail: JsonElement? = null)
}
