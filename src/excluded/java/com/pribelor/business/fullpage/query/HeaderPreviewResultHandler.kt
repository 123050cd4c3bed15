/*
 * Receives a FullPagePreviewResult and logs its page id, selected question id, changed-question
 * count and resolve flag. It then forwards the result unchanged to the page-solve view model as an
 * ApplyFullPageHeaderPreviewResult action. If the fragment's view model is not a
 * PageSolveViewModel, the result is only logged.
 */
package com.pribelor.business.fullpage.query

import com.pribelor.business.fullpage.pagesolve.ui.PageSolveAction
import com.pribelor.business.fullpage.pagesolve.ui.PageSolveViewModel
import com.pribelor.business.fullpage.query.view.fullpage.preview.FullPagePreviewResult
import logging.FrameLog

private class HeaderPreviewResultHandler(
    private val fragment: PageSolveResultFragment
) : Function1<FullPagePreviewResult, Unit> {
    override fun invoke(result: FullPagePreviewResult) {
        FrameLog.d(
            "PageSolveResultFragment",
            "FullPageHeaderPreview result, pageId=${result.pageId}, selectedQuestionId=${result.selectedQuestionId}, changedCount=${result.changedQuestions.size}, shouldResolve=${result.shouldResolve}"
        )
        (fragment.viewModel as? PageSolveViewModel)
            ?.handleAction(PageSolveAction.ApplyFullPageHeaderPreviewResult(result))
    }
}
