/*
 * Defers showing a guide candidate: invoking this action calls show with the stored activity.
 */
package com.ss.android.business.guide.feature

import androidx.activity.ComponentActivity
import com.ss.android.service.guide.GuideCandidate

internal class FeatureGuideCheckAction(
  private val candidate: GuideCandidate,
  private val activity: ComponentActivity
) : () -> Unit {
  override fun invoke() {
    candidate.show(activity)
  }
}
