/*
 * Builds a detail map from a shared finished flag, which is read at invocation, and from
 * eligibility. Once finished, qualification reports not_executed in place of eligibility.
 */
package com.ss.android.business.guide.feature

import kotlin.jvm.internal.Ref

private class FeatureGuideShouldShowDetails(
  private val finished: Ref.BooleanRef,
  private val eligible: Boolean
) : () -> Map<String, Any> {
  override fun invoke(): Map<String, Any> = mapOf(
    "finished" to finished.element,
    "qualification" to (if (finished.element) "not_executed" else eligible)
  )
}
