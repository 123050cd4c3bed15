/*
 * Declares the contract for a repository holding per-model loading and stage state for a question,
 * keyed by PbModelKey. Callers read state through flows, LiveData and plain properties. They drive
 * it through selectModel, bindModelView, updateModelStatus and the suspend loaders. dismiss, pause
 * and resume belong to the same contract, and the interface itself fixes no call order.
 */
package copilot.repo

import android.view.View
import androidx.lifecycle.LiveData
import com.pribelor.business.ppl.query.sub.copilot.domainlayer.LoadingDataSource
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState
import com.pribelor.business.ppl.uitls.CrowdEntranceActionType
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.service.idladdtionaldef.PbModelKey
import kotlinx.coroutines.flow.o1_2
import kotlinx.coroutines.flow.q1_2

interface CopilotRepository2 {
    val currentTaskId: String
    val modelStageFlow: q1_2
    val modelStageStates: o1_2<CopilotRepoPush>
    val isEnabled: Boolean
    val questionLiveData: LiveData<PB_QUESTION.Question>
    val loadingStateFlow: q1_2
    val uiStateFlow: q1_2
    val loadingState: LoadingDataSource.LoadingResultState.LoadingResult?
    val loadingStyle: MODEL_QUESTION.AnalysisLoadingStyle
    val entranceActionType: CrowdEntranceActionType
    fun getModelLoadingSource(modelKey: PbModelKey): LoadingDataSource.LoadingResultState.LoadingSource
    suspend fun loadModelStage(modelKey: PbModelKey): LoadingDataSource.LoadingResultState.LoadingOutcome?
    fun selectModel(modelKey: PbModelKey)
    fun bindModelView(modelKey: PbModelKey, view: View?)
    fun updateModelStatus(modelKey: PbModelKey, status: String)
    fun getModelStageUIState(modelKey: PbModelKey): UIState.Normal.ModelStageUIState.StepByStepState.ExpandableStepsState
    /**
     * Takes optional params plus two millisecond timestamps: the start time and the time the
     * question was accepted. The result type is left as Any?.
     */
    suspend fun fetchLoadingData(
        params: LoadingDataSource.LoadingResultState.LoadingParams?,
        startTimeMs: Long,
        questionAcceptedTimeMs: Long,
    ): Any?
    fun onRetry(): Unit?

    data class CopilotRepoPush(@JvmField val modelStageState: ModelStageState)
    fun dismiss()
    fun pause()
    fun resume()
    val copilotUiState: UIState.Normal.ModelList.CopilotNormalState


}
