/*
 * Holds one suggested-event rule (event name, keywords and target value) and a shared thread-safe
 * set of rules, which RulesParser fills from a JSON object keyed by event name.
 */
package app.events.prediction

import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

internal class SuggestedEventRule(val eventName: String, keywords: List<String>, targetText: String) {
    val keywords: List<String>
    val targetValue: String

    init {
        this.keywords = keywords
        this.targetValue = targetText
    }

    /**
     * 规则解析器
     */
    object RulesParser {
        fun parseRules(json: JSONObject) {
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val jsonObject = json.optJSONObject(key) ?: continue
                // "k" is a comma-separated keyword string split without trimming, so "buy,pay"
                // gives ["buy", "pay"]. "v" becomes the target value and is empty when absent.
                // Entries with empty keywords are skipped.
                val keywordsString = jsonObject.optString("k")
                val targetValue = jsonObject.optString("v")
                if (keywordsString.isEmpty()) {
                    continue
                }
                rules.add(
                    SuggestedEventRule(
                        key,
                        keywordsString.split(","),
                        targetValue
                    )
                )
            }
        }
    }

    companion object {
        /**
         * 当前可用规则集合
         */
        val rules: MutableSet<SuggestedEventRule> = CopyOnWriteArraySet()
    }
}
