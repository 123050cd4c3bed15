package com.ss.android.business.guide.feature

import com.welsato.common.track.LogParams

/**
 * Fills the stability log for a feature-guide request result.
 *
 * `scene` names the report type. `status` is 0 when the error code is 0 and 1 otherwise, a missing
 * code included. On failure `error_code` and a non-blank `error_message` are added when present;
 * on success `error_code` is 0.
 */
internal class FeatureGuideRequestResultLogger(
    private val report: FeatureGuideReport,
    private val errorCode: Int?,
    private val errorMessage: String?,
) : (LogParams) -> Unit {
    override fun invoke(params: LogParams) {
        val scene = when (report) {
            is FeatureGuideReport.Candidates -> "candidate_sequence"
            is FeatureGuideReport.Presented -> "guide_presented"
            is FeatureGuideReport.Used -> "feature_used"
        }
        params.put("scene", scene)

        // A null code counts as failure, so status is 1 and no error_code is written.
        val failed = errorCode == null || errorCode != 0
        params.put("status", if (failed) 1 else 0)
        if (failed) {
            errorCode?.let { params.put("error_code", it) }
            // Blank or missing messages are left out of the log.
            errorMessage?.takeIf { it.isNotBlank() }?.let { params.put("error_message", it) }
        } else {
            params.put("error_code", 0)
        }
    }
}
