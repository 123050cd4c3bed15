/*
 * Serves as the policy decision entry point, backed by a rule engine looked up once from the
 * service locator. decide keeps one APISession per thread, so calls made inside an action join the
 * outer call's session. getDecisionEngine forwards enum, function and value requests to that same
 * engine.
 */
package com.bytedance.pumbaa.pdp.core

import app.expression.SymbolFunction
import app.expression.ValuedEnum
import app.services2.ServiceLocatorHolder
import com.bytedance.pumbaa.pdp.api.CheckMode
import com.bytedance.pumbaa.pdp.api.IPolicyDecision
import pdp.request.CheckConfig
import com.bytedance.pumbaa.pdp.request.DecisionEngine
import pdp.request.DecisionListener
import pdp.request.PDPResult
import com.bytedance.pumbaa.ruler.adapter.api.IRuleEngineService

object RulerPolicyDecision: IPolicyDecision {
    internal val ruleEngine: IRuleEngineService =
        ServiceLocatorHolder.get().getService(IRuleEngineService::class.java)
    private val hooks = object: DecisionEngine {
        override fun registerValuedEnum(paramGetter: ValuedEnum<*>) {
            ruleEngine.registerValuedEnum(paramGetter)
        }

        override fun registerFunction(func: SymbolFunction) {
            ruleEngine.registerFunction(func)
        }

        override fun resolveValue(valueName: String): Any? {
            return ruleEngine.resolveValue(valueName)
        }
    }
    /**
     * Used when a caller passes null configs: a single SYNC check with no callback, so the sync
     * ruler check still runs.
     */
    private val defaultConfigs = listOf(CheckConfig(checkMode = CheckMode.SYNC, callback = null))
    /**
     * Holds the open session of the current thread; it is empty while no decide call is running on
     * that thread.
     */
    private val threadSession: ThreadLocal<APISession> = ThreadLocal()

    override fun getDecisionEngine(): DecisionEngine {
        return hooks
    }

    override fun decide(
        context: Map<String, Any>,
        source: String,
        id: Int,
        checkConfigs: List<CheckConfig>?,
        decisionCallback: DecisionListener?,
        action: (() -> Any?)?,
    ): PDPResult {
        // Read before the try block so that finally knows whether this call opened the session.
        val joined = threadSession.get()
        return try {
            // A call made while another one runs on this thread joins its session
            (joined ?: APISession().also { threadSession.set(it) }).handleRequest(
                context,
                source,
                id,
                checkConfigs ?: defaultConfigs,
                decisionCallback,
                action
            )
        } finally {
            // Cleared when the call that opened the session returns or throws.
            if (joined == null) threadSession.set(null)
        }
    }
}
