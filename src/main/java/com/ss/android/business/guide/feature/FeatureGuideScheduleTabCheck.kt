/*
 * Returns true only when the activity has the schedule tab and the personal agent service resolves
 * an agent for home.
 */
package com.ss.android.business.guide.feature

import personalagent.PersonalAgentService
import com.ss.android.business.main.MainActivity

internal class FeatureGuideScheduleTabCheck(
  private val receiver: MainActivity,
) : () -> Boolean {
  override fun invoke(): Boolean =
    receiver.hasTab("schedule") && PersonalAgentService.resolvePersonalAgentForHome()
}
