/*
 * Maps each tutor answer status to the model stage it displays. `NONE` maps to no stage.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState.ModelStage
import com.pribelor.business.ppl.query.uilayer.contract.TutorAnswerStatus

/**
 * TutorAnswerStatus 到 ModelStageStatus 的转换映射
 */
fun TutorAnswerStatus.toModelStageStatus(): ModelStageState.ModelStage? {
    return when (this) {
        TutorAnswerStatus.NONE -> null
        TutorAnswerStatus.TODO -> ModelStage.PendingStage.WaitingStage
        // The string argument records this mapper as the source of the stage.
        TutorAnswerStatus.DOING -> ModelStage.LoadingStage.NormalLoadingStage(false, "TutorAnswerStatus.toModelStageStatus")
        TutorAnswerStatus.DONE -> ModelStage.FinishStage(true, "TutorAnswerStatus.toModelStageStatus")
    }
}
