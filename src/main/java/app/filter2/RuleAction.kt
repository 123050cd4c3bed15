/*
 * Turns a subclass's evaluate check into a filter match. matches runs evaluate, and if it returns
 * false or throws, it reports to CrashReporter with tags for the event's trigger id and biz, the
 * strategy id and the rule engine's strategy version, then answers false. Only a true result
 * passes.
 */
package app.filter2

import com.bytedance.pns.engine.RuleEngineService
import report.CrashReporter

/** 规则判断动作  */
internal abstract class RuleAction : NamedFilter {

    /**
     * A subclass may set this to replace the default failure text. It is used only when evaluate
     * returns false; when null, the text is the name plus "execute false".
     */
    var message: String? = null

    abstract fun evaluate(result: DecisionResult): Boolean

    /** 执行规则，并收集错误  */
    final override fun matches(result: DecisionResult): Boolean {
        val event = result.event
        try {
            val pass = evaluate(result)
            if (!pass) {
                val mergedTags = mapOf<String, String>(
                    "trigger_id" to event.triggerId(),
                    "trigger_biz" to event.triggerBiz(),
                    "strategy_id" to result.strategyID,
                    "strategy_version" to RuleEngineService.getStrategyVersion().toString()
                )
                CrashReporter.reportException(
                    Throwable(),
                    message ?: "${name()} execute false",
                    mergedTags
                )
            }
            return pass
        } catch (e: Throwable) {
            val mergedTags = mapOf<String, String>(
                "trigger_id" to event.triggerId(),
                "trigger_biz" to event.triggerBiz(),
                "strategy_id" to result.strategyID,
                "strategy_version" to RuleEngineService.getStrategyVersion().toString()
            )
            CrashReporter.reportException(e, "${name()} execute error", mergedTags)
        }
        // Reached only from the catch block, so any thrown error counts as no match.
        return false
    }
}
