package com.ss.android.business.takephoto

import com.ss.common.ehiphoto.CandidateProvider
import kotlinx.coroutines.CompletableDeferred

internal suspend fun awaitFirstLocalResult(
  localResult: CompletableDeferred<CandidateProvider.AttemptResult?>,
  candidate: BaseTakePhotoFragment.CandidateResult
): CandidateProvider.AttemptResult? =
  if (localResult.isCancelled) {
    null
  } else {
    // Not cancelled, so suspend until completed (or return at once if done); the completed value may be null.
    localResult.await()
  }
