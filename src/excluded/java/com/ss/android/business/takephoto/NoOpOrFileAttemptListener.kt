/*
 * Another attempt callback singleton whose invoke ignores the result it receives.
 */
package com.ss.android.business.takephoto

import com.ss.common.ehiphoto.CandidateProvider

internal object NoOpOrFileAttemptListener : (CandidateProvider.AttemptResult) -> Unit {
    override fun invoke(attempt: CandidateProvider.AttemptResult) {
    }
}
