package com.pribelor.business.concurrent_solving.model

import app.cyrotor.action.CymemexAnswerTarget
import com.pribelor.business.concurrent_solving.contract.CymemexDisplayStage
import com.pribelor.business.concurrent_solving.contract.CymemexFeedbackState

/** What the Real Tutor card shows. */
internal sealed interface CymemexDisplayState {
    object CyroTorLoadingState : CymemexDisplayState

    /** The poll gave up; the card is taken away. */
    object CyroTorDismissedState : CymemexDisplayState

    data class CyroTorErrorState(
        val statusTag: String?,
        val statusText: String?,
        val statusExampleImages: List<CyroTorCymemexExampleImageUiModel>,
        val actionTextRes: Int?,
        val enableInput: Boolean,
    ) : CymemexDisplayState

    data class CyroTorProgressState(
        val stage: CymemexDisplayStage,
        val titleRes: Int,
        val subtitleRes: Int,
        val teacherName: String?,
    ) : CymemexDisplayState

    data class CyroTorAnswerState(
        val analysisImages: List<CyroTorCymemexImageUiModel>,
        val feedbackState: CymemexFeedbackState,
        val answerExtra: CymemexAnswerTarget?,
        val feedbackEnabled: Boolean,
    ) : CymemexDisplayState
}
