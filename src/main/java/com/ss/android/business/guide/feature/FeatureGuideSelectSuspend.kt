/*
 * A no-argument suspend action that asks the presenter's reporter to report reminder candidates
 * from the selector under the policy.
 */
package com.ss.android.business.guide.feature

internal class FeatureGuideSelectSuspend(
  private val presenter: FeatureGuidePresenter,
  private val selector: GuideSelector,
  private val policy: FeatureGuidePolicy
) : suspend () -> Unit {
  override suspend fun invoke() {
    presenter.reporter.reportReminderCandidates(selector, policy)
  }
}
