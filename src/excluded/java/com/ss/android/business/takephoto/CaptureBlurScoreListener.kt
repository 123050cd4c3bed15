/*
 * Records a nullable attempt's blur score into a shared reference, then passes the same attempt on
 * to the next result handler.
 */
package com.ss.android.business.takephoto

import com.ss.common.ehiphoto.CandidateProvider
import kotlin.jvm.internal.Ref

private class CaptureBlurScoreListener(
    private val localBlurScore: Ref.ObjectRef<Double?>,
    private val fragment: BaseTakePhotoFragment,
    private val onLocalResult: (CandidateProvider.AttemptResult?) -> Unit,
) : (CandidateProvider.AttemptResult?) -> Unit {
    override fun invoke(attempt: CandidateProvider.AttemptResult?) {
        // A null attempt, result or score, or a failed conversion, leaves null in the reference.
        localBlurScore.element = runCatching<kotlin.Double?> {
            attempt?.result?.blurScore?.toDouble()
        }.getOrNull()
        onLocalResult(attempt)
    }
}
