/*
 * Completes a shared deferred with an attempt result, null included; after the first call, later
 * calls leave its value unchanged.
 */
package com.ss.android.business.takephoto

import com.ss.common.ehiphoto.CandidateProvider
import kotlinx.coroutines.CompletableDeferred

internal class CandidateCompletion(
  private val localResult: CompletableDeferred<CandidateProvider.AttemptResult?>,
) : (CandidateProvider.AttemptResult?) -> Unit {
  override fun invoke(attempt: CandidateProvider.AttemptResult?) {
    localResult.complete(attempt)
  }
}
