/*
 * Builds and sends a stability event when the first solution becomes visible, with dismiss state
 * and source added to the finish event's fields.
 */
package com.pribelor.common.business.solve

import com.welsato.common.track.LogParams
import com.ss.android.common.utility.extension.BooleanExtensionsKt.toBitString
import com.ss.commonbusiness.context.track.logEventWithParams

internal class MachinePageFirstSolutionVisibleParams(
    private val scene: String,
    private val loadingStartTime: Long,
    private val questionId: String,
    private val solutionId: String,
    private val isPPL: Int,
    private val loadDismiss: Boolean,
    private val isSeo: Boolean,
    private val fromSource: String,
) : () -> LogParams {

    /**
     * Invoke the function and return the result.
     */
    override fun invoke(): LogParams {
        // Each invoke reads the clock and logs anew; the returned params equal what was sent.
        val params = LogParams()
        params.put("type", "solving_first_load_user_visible")
        params.put("scene", scene)
        params.put("duration", System.currentTimeMillis() - loadingStartTime)
        params.put("question_id", questionId)
        params.put("solution_id", solutionId)
        params.put("is_ppl", isPPL)
        // The Boolean goes through toBitString before logging, unlike is_seo, which is put as a
        // raw Boolean.
        params.put("load_dismiss", toBitString(loadDismiss))
        params.put("is_seo", isSeo)
        params.put("from_source", fromSource)
        logEventWithParams("dev_feature_stability", params, false)
        return params
    }

}
