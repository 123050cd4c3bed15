/*
 * Fallback policy-decision service that makes no real decisions. Its engine registers nothing and
 * resolves every value to null.
 */
package com.bytedance.pumbaa.pdp.api

import com.ss.android.ugc.aweme.framework.services.annotation.DowngradeImpl
import app.expression.SymbolFunction
import app.expression.ValuedEnum
import pdp.request.CheckConfig
import request.DecisionEngine
import pdp.request.DecisionListener
import pdp.request.PDPResult

@DowngradeImpl
class PolicyDecisionEmptyImp : IPolicyDecision {
    override fun getDecisionEngine(): DecisionEngine {
        return EmptyPolicyContext()
    }

    override fun decide(
        context: Map<String, Any?>, source: String, decision: Int, configs: List<CheckConfig>?, listener: DecisionListener?, canBlock: (() -> Any?)?
    ): PDPResult {
        // Only canBlock is used. It is invoked and its result becomes actionData, and actionData
        // is null when canBlock is null. Every other argument is ignored.
        return PDPResult(actionData = canBlock?.invoke())
    }

    class EmptyPolicyContext : DecisionEngine {

        override fun registerFunc(func: SymbolFunction) {

        }

        override fun registerParamGetter(paramGetter: ValuedEnum<*>) {

        }

        override fun getValue(valueName: String): Any? {
            return null
        }
    }

}
