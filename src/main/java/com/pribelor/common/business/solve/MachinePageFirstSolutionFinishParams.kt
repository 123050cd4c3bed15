/*
 * Builds and sends a stability event when a first solution finishes loading.
 */
package com.pribelor.common.business.solve

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.logEventWithParams

internal class MachinePageFirstSolutionFinishParams(
    private val scene: String,
    private val loadingStartTime: Long,
    private val questionId: String,
    private val solutionId: String,
    private val isPPL: Int,
    private val isSeo: Boolean,
) : () -> LogParams {

    /**
     * Invoke the function and return the result.
     */
    override fun invoke(): LogParams {
        // Each call measures duration against now and sends the event again, so calling it twice
        // logs twice; the returned params are the ones sent.
        val params = LogParams()
        params.put("type", "solving_first_load_agent_finish")
        params.put("scene", scene)
        // E.g. start 1000, now 1450 gives duration 450 ms.
        params.put("duration", System.currentTimeMillis() - loadingStartTime)
        params.put("question_id", questionId)
        params.put("solution_id", solutionId)
        params.put("is_ppl", isPPL)
        params.put("is_seo", isSeo)
        logEventWithParams("dev_feature_stability", params, false)
        return params
    }

}
