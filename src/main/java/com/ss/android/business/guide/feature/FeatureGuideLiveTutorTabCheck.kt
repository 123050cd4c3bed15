/*
 * Returns true only when the activity flags the live tutor tab as shown and also has a tab by that
 * name.
 */
package com.ss.android.business.guide.feature

import com.ss.android.business.main.MainActivity

internal class FeatureGuideLiveTutorTabCheck(
  private val receiver: MainActivity
) : () -> Boolean {
  override fun invoke(): Boolean {
    return receiver.isLiveTutorTabShown && receiver.hasTab("live_tutor")
  }
}
