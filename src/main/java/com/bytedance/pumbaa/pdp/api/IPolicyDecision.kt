/*
 * Contract for policy decisions. Callers get the decision engine, or ask decide to judge a source
 * and an integer decision code, which returns a PDPResult.
 */
package com.bytedance.pumbaa.pdp.api

import pdp.request.CheckConfig
import request.DecisionEngine
import pdp.request.DecisionListener
import pdp.request.PDPResult

interface IPolicyDecision {
    fun getDecisionEngine() : DecisionEngine

    fun decide(
        context: Map<String, Any?>,
        source: String,
        decision: Int,
        configs: List<CheckConfig>?,
        listener: DecisionListener?,
        canBlock: (() -> Any?)?
    ): PDPResult
}
