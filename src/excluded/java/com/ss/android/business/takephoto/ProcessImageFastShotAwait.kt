/*
 * Suspends until the original candidate is ready, then starts its observation action unless
 * another caller already flipped observationStarted.
 */
package com.ss.android.business.takephoto

import kotlinx.coroutines.Deferred

internal suspend fun awaitOriginalDeferred(
  originalDeferred: Deferred<BaseTakePhotoFragment.CandidateResult>
) {
  originalDeferred.await().let {
    // Runs the observation action only once
    if (it.attempt.observationStarted.compareAndSet(false, true)) {
      it.attempt.ocrObservationAction()
    }
  }
}
