package com.ss.android.business.takephoto

import com.ss.common.ehiphoto.CandidateProvider
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitFirstLocalResult(
  localResult: CompletableDeferred<CandidateProvider.AttemptResult?>,
  candidate: BaseTakePhotoFragment.CandidateResult
): CandidateProvider.AttemptResult? =
  if (!localResult.isActive) {
    null
  } else {
    // Still active, so suspend until completed; the completed value may be null.
    localResult.await()
  }
