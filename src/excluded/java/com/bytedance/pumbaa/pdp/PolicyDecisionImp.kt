/*
 * Serves policy decisions by forwarding both calls to RulerPolicyDecision: the engine getter
 * returns its hooks object, and decide hands over every argument unchanged.
 */
package com.bytedance.pumbaa.pdp

import com.bytedance.pumbaa.pdp.api.IPolicyDecision
import com.bytedance.pumbaa.pdp.core.RulerPolicyDecision
import com.ss.android.ugc.aweme.framework.services.annotation.ServiceImpl
import pdp.request.CheckConfig
import request.DecisionEngine
import pdp.request.DecisionListener
import pdp.request.PDPResult

@ServiceImpl
class PolicyDecisionImp : IPolicyDecision {

    override fun getDecisionEngine(): DecisionEngine {
        return RulerPolicyDecision.hooks
    }

    override fun decide(
        context: Map<String, Any?>,
        source: String,
        decision: Int,
        configs: List<CheckConfig>?,
        listener: DecisionListener?,
        canBlock: (() -> Any?)?
    ): PDPResult {
        // The arguments keep the order of IPolicyDecision.decide, so a null listener, configs or
        // canBlock reaches the ruler as given.
        return RulerPolicyDecision.decide(
            context,
            source,
            decision,
            configs,
            listener,
            canBlock
        )
    }

}
