/*
 * Wraps a CompletableDeferred as an attempt callback that completes it with the delivered result.
 */
package com.ss.android.business.takephoto

import com.ss.common.ehiphoto.CandidateProvider
import kotlinx.coroutines.CompletableDeferred

internal class AttemptCallback(
    private val localResult: CompletableDeferred<CandidateProvider.AttemptResult>,
) : (CandidateProvider.AttemptResult) -> Unit {
    override fun invoke(attempt: CandidateProvider.AttemptResult) {
        // Only the first call takes effect, because complete ignores results once the deferred is
        // done.
        localResult.complete(attempt)
    }
}
