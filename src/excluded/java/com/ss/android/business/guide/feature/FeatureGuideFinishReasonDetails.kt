/*
 * Builds a one-entry detail map that names the finish reason by its runtime class's simple name.
 */
package com.ss.android.business.guide.feature

import com.ss.android.service.guide.CandidateSnapshot

private class FeatureGuideFinishReasonDetails(
  private val reason: CandidateSnapshot
) : () -> Map<String, Any> {
  override fun invoke(): Map<String, Any> =
    mapOf("finish_reason" to reason.javaClass.simpleName)
}
