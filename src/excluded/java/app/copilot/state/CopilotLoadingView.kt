/*
 * Declares the contract that a copilot loading screen's state holder exposes: a loading style,
 * nullable repo pushes, a question LiveData, readiness and entrance flags, and several event,
 * progress and loading streams. Per-model operations take a PbModelKey to bind views, update text,
 * select a model and fetch stage results or UI state. Stage fetching and syncing are suspend
 * functions, so they must be called from a coroutine.
 */
package app.copilot.state

import android.view.View

import androidx.lifecycle.LiveData

import com.pribelor.business.fullpage.query.sub.copilot.domainlayer.LoadingDataSource.LoadingResult
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.pribelor.business.fullpage.uitls.CrowdEntranceActionType
import com.welsato.h.model_question.proto.MODEL_QUESTION.AnalysisLoadingStyle
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.ss.android.service.idladdtionaldef.PbModelKey

import kotlinx.coroutines.flow.o1_2
import kotlinx.coroutines.flow.q1_2

interface CopilotLoadingView {

    data class RepoPush(val modelStageState: ModelStageState) {
        /**
         * Overrides the data-class default so the printed prefix reads CopilotRepoPush rather than
         * RepoPush.
         */
        override fun toString(): String = "CopilotRepoPush(modelStageState=$modelStageState)"
    }

    val loadingStyle: AnalysisLoadingStyle

    /**
     * The element type is nullable, so collectors must handle null values.
     */
    val repoPushFlow: o1_2<RepoPush?>

    val questionLiveData: LiveData<Question>

    val isReady: Boolean

    val isEntranceVisible: Boolean

    val entranceActionType: CrowdEntranceActionType

    /**
     * Returns Unit?, so a call may yield null instead of Unit.
     */
    fun pause(): Unit?

    fun resume()

    fun bindModelView(modelKey: PbModelKey, view: View?)

    fun updateModelText(modelKey: PbModelKey, text: String)

    fun selectModel(modelKey: PbModelKey)

    suspend fun fetchStage(modelKey: PbModelKey): LoadingResult.SearchResult

    val eventFlow: q1_2

    val source: String

    val progressFlow: q1_2

    val loadingFlow: q1_2

    val normalUiState: UIState.Normal.ChatStage.Item

    fun getModelStageUiState(modelKey: PbModelKey): UIState.Normal.ModelStageUIState.Answered.StepByStepState

    /**
     * The content result may be null; both Long values are passed alongside it.
     */
    suspend fun syncStage(
        contentResult: LoadingResult.ContentResult?,
        sessionStartedAt: Long,
        causeRetryAt: Long,
    )

    fun getModelState(modelKey: PbModelKey): LoadingResult.ListResult

    val loadingState: LoadingResult.ThinkingContent?

    fun resetLoading()

    fun refresh()
}
