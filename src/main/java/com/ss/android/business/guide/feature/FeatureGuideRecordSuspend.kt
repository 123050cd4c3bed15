/*
 * A suspend callback that records the presented pages and time against the policy. It then reports
 * reminder candidates from the selector. Both calls go through the presenter's reporter, in that
 * order.
 */
package com.ss.android.business.guide.feature

internal class FeatureGuideRecordSuspend(
  private val presenter: FeatureGuidePresenter,
  private val policy: FeatureGuidePolicy,
  private val selector: GuideSelector
) : suspend (List<String>, Long) -> Unit {
  override suspend fun invoke(pageIds: List<String>, presentedAt: Long) {
    presenter.reporter.recordPresented(pageIds, presentedAt, policy)
    presenter.reporter.reportReminderCandidates(selector, policy)
  }
}
