/*
 * Attempt callback singleton that discards every result, for callers that need a listener but no
 * reaction.
 */
package com.ss.android.business.takephoto

import com.ss.common.ehiphoto.CandidateProvider

internal object NoOpAttemptListener : (CandidateProvider.AttemptResult) -> Unit {
    override fun invoke(attempt: CandidateProvider.AttemptResult) {
    }
}
