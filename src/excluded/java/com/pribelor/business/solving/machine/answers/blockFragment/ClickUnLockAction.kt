/*
 * Runs the ad-unlock tap for an AdCardPresenterHasFreePlan: it reports an enter click, shows the
 * loading overlay, then asks the fragment's adViewModel to unlock the bound answer by its
 * question, solution and answer ids.
 */
package com.pribelor.business.solving.machine.answers.blockFragment

import app.base.widget.loading.CacheFlowControlLoader
import app.solving.adcard.AdCardPresenterHasFreePlan
import kotlin.jvm.internal.Ref

class ClickUnLockAction(
    private val presenter: AdCardPresenterHasFreePlan,
    private val cacheItemType: Ref.ObjectRef<String>
) : () -> Unit {
    override fun invoke() {
        // The item type is read from the shared reference at tap time, so the latest value written
        // into it is reported.
        presenter.fragment.reportEnterClick(cacheItemType.element)
        CacheFlowControlLoader.showCacheFlow(cancelable = true)
        val fragment = presenter.fragment
        fragment.adViewModel.unlockAnswer(fragment.questionId, fragment.solutionId, fragment.answerId)
    }
}
