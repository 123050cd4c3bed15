/*
 * Declares the copilot screen's user and view events as one sealed set of ViewAction subtypes.
 * Events that carry data are data classes, keyed either by a model key state or by a PbModelKey.
 * Events without a payload are singleton objects, so each has exactly one instance. A when over
 * UIAction that has no else branch must list every subtype.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.contract

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.DeepThinkingLoadingViewHolder
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.android.service.idladdtionaldef.QuerySource
import app.dispatch.ViewAction

sealed interface UIAction : ViewAction {
    data class FinishFirstStageLottie(
        val commonModelKey: UIState.Normal.ModelKeyState,
    ) : UIAction

    /**
     * Carries the thinking time as an Int, together with the model key and the DeepThinkingLoading
     * state that it finishes.
     */
    data class DeepThinkingFinishAction(
        val time: Int,
        val modelType: UIState.Normal.ModelKeyState,
        val uiState: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading,
    ) : UIAction

    data class Stage3FinalScrollFinish(
        val modelKey: UIState.Normal.ModelKeyState,
    ) : UIAction

    data class DeepThinkingStage3FinishAction(
        val modelType: UIState.Normal.ModelKeyState,
        val uiState: UIState.Normal.ModelStageUIState.Loading.DeepThinkingLoading,
    ) : UIAction

    /**
     * Keyed by PbModelKey rather than ModelKeyState. needGuide and fromUserClick are separate
     * flags that travel with the new style.
     */
    data class ChangeDeepThinkingStyle (
        val pbModelKey: PbModelKey,
        val newStyle: DeepThinkingLoadingViewHolder.Style,
        val thinkingTime: Int,
        val needGuide: Boolean,
        val fromUserClick: Boolean
    ) : UIAction

    data class LoadingItemFinishShowAnimAction (
        val modelType: PbModelKey,
        val modelSelectReason: ModelStageState.SolutionReason
    ) : UIAction

    /**
     * clickView is private but still takes part in equals, hashCode, toString and copy, so two
     * clicks that differ only in the view are unequal. It may be null.
     */
    data class ClickSwitcher(
        val type: UIState.Normal.ModelKeyState,
        val from: From,
        private val clickView: ConstraintLayout?,
    ) : UIAction {
        /**
         * Records which switcher control raised the click: the V1 control, the V2 normal or super
         * button, or the V2 list.
         */
        enum class From {
            V1,
            V2_BUTTON_NORMAL,
            V2_BUTTON_SUPER,
            V2_LIST
        }

        /**
         * Returns the nullable clicked view widened to View, which keeps the ConstraintLayout type
         * private.
         */
        fun getClickView(): View? = clickView
    }

    data class ClickSource constructor(
        val modelType: PbModelKey,
        val sourceId: String,
        val sourceType: QuerySource.Type,
    ): UIAction

    data class ClickAddSource constructor(
        val modelType: PbModelKey,
    ): UIAction

    data class ClickStepByStep constructor(
        val modelType: PbModelKey,
    ): UIAction

    object ClickRetry : UIAction

    object ClickClose : UIAction

    object DeepThinkingClick : UIAction

    object ScrollToBottom : UIAction

    object PageShow : UIAction

    object PageHide : UIAction

    object ClickUnfold : UIAction

    object StopLoading : UIAction

    object SwitchModel : UIAction

    object ViewResume : UIAction

    object LoadingTimeout : UIAction
}
