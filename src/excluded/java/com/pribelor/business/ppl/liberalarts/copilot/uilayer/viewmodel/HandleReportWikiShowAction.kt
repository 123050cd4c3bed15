/*
 * Emits a "copilot_modules" ReportEvent through the view model, built from the repository's
 * current question after a short pause.
 */
package com.pribelor.business.ppl.liberalarts.copilot.uilayer.viewmodel

import com.app.business.ppl.liberalarts.copilot.uilayer.model.CopilotEvent
import com.app.business.ppl.liberalarts.copilot.uilayer.model.WikiCardUiEvent
import com.app.business.ppl.liberalarts.copilot.uilayer.viewmodel.LiberalArtsCopilotViewModel
import kotlinx.coroutines.delay

/**
 * implementation of [LiberalArtsCopilotViewModel.handleReportWikiShowAction]
 */
suspend fun handleReportWikiShowAction(
    model: LiberalArtsCopilotViewModel,
    ac: WikiCardUiEvent.WikiShowActionContext,
) {
    // Pauses 50 ms, so the fields below are read after the pause, not at call time.
    delay(50)

    // A null anywhere in a chain yields an empty string, so all four keys are always sent.
    val wikiId = model.repo.questionLiveData().value?.questionExtraInfo?.wiki?.wikiId ?: ""
    val questionId = model.repo.questionLiveData().value?.questionId ?: ""
    val board = model.repo.questionLiveData().value?.stemDesc?.subject ?: ""

    val dt = hashMapOf(
        "wiki_id" to wikiId,
        "question_id" to questionId,
        "ocr_subject" to  board,
        "sub_item_type" to "knowledge_tree_list",
    )

    model.emit(
        CopilotEvent.ReportEvent(event = "copilot_modules", data = dt)
    )
}
