package com.pribelor.business.fullpage.query.viewmodel.handler

import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.pribelor.business.fullpage.query.uilayer.contract.TutorAnswerStatus

/**
 * NONE has no stage and maps to null. DOING is answering but unfinished, and DONE is a successful
 * finish. The string tags where the stage came from.
 */
fun TutorAnswerStatus.toModelStage(): ModelStageState.ModelStage? {
    return when (this) {
        TutorAnswerStatus.NONE -> null
        TutorAnswerStatus.TODO -> ModelStageState.ModelStage.WaitingStage.Queued
        TutorAnswerStatus.DOING -> {
            ModelStageState.ModelStage.LoadingStage.Answering(false, "TutorAnswerStatus.toModelStageStatus")
        }

        TutorAnswerStatus.DONE -> {
            ModelStageState.ModelStage.FinishStage(isSuccess = true, "TutorAnswerStatus.toModelStageStatus")
        }
    }
}
