/*
 * Defines every user or view event that the copilot UI can dispatch, as one sealed ViewAction
 * hierarchy. Events that carry no data are singleton objects, compared by identity. Events that
 * need context are data classes keyed by a PbModelKey or a ModelType. Because the hierarchy is
 * sealed, every exhaustive when over UIAction must gain a branch for each type added.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract

import app.dispatch.ViewAction
import android.view.View
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.DeepThinkingLoadingViewHolder
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.android.service.idladdtionaldef.QuerySource

internal sealed interface UIAction : ViewAction {
    object PauseAction : UIAction
    object ResumeAction : UIAction
    object ExpandAction : UIAction
    object CollapseAction : UIAction
    object DismissAction : UIAction
    object RetryAction : UIAction

    /**
     * Carries the tapped view, which may be null. Because this is a data class, both equality and
     * the default toString include that View.
     */
    data class ClickSwitcher(
        val type: UIState.Normal.ModelType,
        val from: From,
        val clickView: View?
    ) : UIAction {
        /**
         * Tells where the switcher click came from. The four constants carry no data.
         */
        enum class From {
            V1,
            V2_BUTTON_NORMAL,
            V2_BUTTON_SUPER,
            V2_LIST,
        }
    }

    object EmptyStateAction : UIAction

    object ResetAction : UIAction
    object CloseAction : UIAction
    object HideLoadingAction : UIAction
    object RefreshAction : UIAction


    object ScrollToBottomAction : UIAction

    object ShowSourceAction : UIAction

    object ClickBackAction : UIAction
    /**
     * These toString overrides print shorter labels without the Action suffix, so logs show
     * ClickAddSource instead of ClickAddSourceAction.
     */
    data class ClickAddSourceAction(val modelType: PbModelKey) : UIAction {
        override fun toString(): String = "ClickAddSource(modelType=$modelType)"
    }

    data class ClickSourceAction(
        val modelType: PbModelKey,
        val sourceId: String,
        val sourceType: QuerySource.Type,
    ) : UIAction {
        override fun toString(): String =
            "ClickSource(modelType=$modelType, sourceId=$sourceId, sourceType=$sourceType)"
    }

    data class ClickStepByStepAction(val modelType: PbModelKey) : UIAction {
        override fun toString(): String = "ClickStepByStep(modelType=$modelType)"
    }

    data class ChangeDeepThinkingStyleAction(
        val pbModelKey: PbModelKey,
        val newStyle: DeepThinkingLoadingViewHolder.Style,
        val thinkingTime: Int,
        val needGuide: Boolean,
        val fromUserClick: Boolean,
    ) : UIAction {
        override fun toString(): String =
            "ChangeDeepThinkingStyle(pbModelKey=$pbModelKey, newStyle=$newStyle, thinkingTime=$thinkingTime" +
                ", needGuide=$needGuide, fromUserClick=$fromUserClick)"
    }

    data class FinishFirstStageLottieAction(val commonModelKey: UIState.Normal.ModelType) : UIAction {
        override fun toString(): String = "FinishFirstStageLottie(commonModelKey=$commonModelKey)"
    }

    /**
     * This type has no toString override, so logs use the data-class default and print the whole
     * DeepThinkingLoading state.
     */
    data class DeepThinkingFinishAction(
        val time: Int,
        val modelType: UIState.Normal.ModelType,
        val uiState: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading,
    ) : UIAction

    /**
     * Same model type and state as DeepThinkingFinishAction but without time, and it also logs
     * through the default data-class toString.
     */
    data class DeepThinkingStage3FinishAction(
        val modelType: UIState.Normal.ModelType,
        val uiState: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading,
    ) : UIAction

    data class FinishShowAnimAction(
        val modelType: PbModelKey,
        val modelSelectReason: ModelStageState.SolutionReason
    ) : UIAction {
        /**
         * Logs under the label LoadingItemFinishShowAnimAction rather than the class name, so
         * search logs for that label.
         */
        override fun toString(): String =
            "LoadingItemFinishShowAnimAction(modelType=$modelType, modelSelectReason=$modelSelectReason)"
    }

    data class Stage3FinalScrollFinishAction(val modelKey: UIState.Normal.ModelType) : UIAction {
        override fun toString(): String = "Stage3FinalScrollFinish(modelKey=$modelKey)"
    }
}
