/*
 * Declares the actions that the full-page query screen's UI can send: clicks, lifecycle steps,
 * measurements and report requests, each as its own object or data class implementing UIAction,
 * which is itself a ViewAction. Actions with no payload are singleton objects and are compared by
 * identity. Actions with a payload are data classes, so equality, hashCode and copy come from
 * their fields. Nested families group related actions: AddSourceAction stays inside UIAction,
 * while AnswerViewUIAction extends only ViewAction. There is no behaviour here; whatever receives
 * these actions decides what each one does.
 */
package com.pribelor.business.fullpage.query.uilayer.contract

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import app.dispatch.ViewAction
import app.event3.SolutionSelection
import app.oblelia.ObleLiaData
import com.pribelor.business.fullpage.query.viewmodel.handler.ModelGuideHelper
import com.pribelor.business.fullpage.requester.QuestionTypeData
import com.pribelor.business.fullpage.shortcut.addinfo.uilayer.AddInfoShortcutPanel
import com.pribelor.business.fullpage.tooltips.CopilotToolsGuideHelper
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp
import com.welsato.h.model_question.proto.MODEL_QUESTION.QueryCorpus
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.welsato.h.solve_event.proto.SOLVE_EVENT.Chunk
import com.ss.android.business.web.preloader.PreloadObserveData
import com.ss.android.service.idladdtionaldef.PbModelKey

/**
 * UIAction is a plain interface, not sealed, so a when over it cannot be exhaustive and needs an
 * else branch, and new implementations can be added wherever the interface is visible.
 */
interface UIAction : ViewAction {
    object ClickBackAction : UIAction
    object ClickRetryAction : UIAction
    object ClickHintAction : UIAction
    object ClickReportAction : UIAction
    object ClearAllStateAction : UIAction
    object ShowLoadingAction : UIAction
    object ClickSubmitAction : UIAction
    /**
     * Carries the model as a PbModelKey, whereas ChangeModelAction below carries it as a nullable
     * String.
     */
    data class CheckAnswerSubmitAction(val modelKey: PbModelKey) : UIAction

    object ClickAskTutorAction : UIAction
    object ClickLiveTutorEntryAction : UIAction

    /**
     * The WebView is nullable, so a receiver may get the tutor status response with no view to act
     * on.
     */
    data class ShowLiveTutorEntryAction(
        val webView: WebView?,
        val liveTutorStatusInfo: GetLiveTutorStatusResp
    ) : UIAction

    object ClickCloseAction : UIAction
    object ClickSkipAction : UIAction
    object ClickLearnMoreAction : UIAction

    data class UpdateQuestionStemHeightAction(val height: Int) : UIAction

    object SubmitAddInfoAction : UIAction
    /**
     * Both fields have defaults, so ClickLiveTutorAction() is a valid call, and two such instances
     * are equal because data class equality compares the fields.
     */
    data class ClickLiveTutorAction(
        val shortcutKey: String = "",
        val fromSource: String = ""
    ) : UIAction

    object ClickAddInfoEntryAction : UIAction

    data class EnterLiveTutorPageAction(val fromSource: String) : UIAction
    data class EnterElsaZoTutorPageAction(
        val from: String,
        val model: String
    ) : UIAction

    data class CurrSolutionContentHeightAction(val contentHeight: Int) : UIAction
    data class ScreenShotAction(val path: String) : UIAction
    object ClickObleLiaAction : UIAction
    object OpenSourcePanelAction : UIAction
    object CloseSourcePanelAction : UIAction

    data class ClickAddInfoAction(
        val shortcutKey: String,
        val obleLiaShowText: String,
    ) : UIAction

    data class GotoObleLiaPanelAction(val data: ObleLiaPanelData) : UIAction {

        /**
         * This interface is sealed, so a `when` over ObleLiaPanelData is exhaustive with these
         * two cases. Only AddInfoShortcut carries a follow-up SendMsg.
         */
        sealed interface ObleLiaPanelData {
            data class AddInfoShortcut(
                val shortcutKey: String,
                val obleLiaShowText: String,
                val followAction: AddInfoShortcutPanel.Output.FollowAction.SendMsg,
            ) : ObleLiaPanelData

            data class CommonShortcut(
                val shortcutKey: String,
                val obleLiaShowText: String,
            ) : ObleLiaPanelData
        }
    }

    /**
     * Unlike AddInfoShortcut, whose follow-up is required, addInfoPanelOutput here is nullable, so
     * this action can carry a shortcut key and text with no panel output at all.
     */
    data class GetAddInfoPanelOutput(
        val shortcutKey: String,
        val obleLiaShowText: String,
        val addInfoPanelOutput: AddInfoShortcutPanel.Output?,
    ) : UIAction

    data class CheckShowModelGuideAction(
        val scene: ModelGuideHelper.CheckScene,
    ) : UIAction

    object HideModelGuideAction : UIAction
    object ClickTextToolGuideAction : UIAction

    /**
     * itemType defaults to "text_tool_guide", so ReportItemShowAction() reports that item; pass
     * another itemType to report anything else.
     */
    data class ReportItemShowAction(
        val itemType: String = "text_tool_guide",
        val expMap: Map<String, Any> = emptyMap(),
    ) : UIAction

    /**
     * buttonType has no default but comes after the defaulted itemType, so a caller must either
     * name it, as in ReportClickButtonAction(buttonType = x), or pass itemType first by position.
     */
    data class ReportClickButtonAction(
        val itemType: String = "",
        val buttonType: String,
        val expMap: Map<String, Any> = emptyMap(),
    ) : UIAction

    data class ReportInputClickButtonAction(
        val itemType: String,
        val buttonType: String,
        val page: String,
        val fromPage: String,
        val expMap: Map<String, Any> = emptyMap(),
    ) : UIAction

    /**
     * Every field must be supplied, and metricList may be null, which is a different value from an
     * empty list.
     */
    data class ReportCommonEventAction(
        val eventName: String,
        val expMap: Map<String, Any>,
        val metricList: List<String>?,
        val upToSlardar: Boolean
    ) : UIAction

    /**
     * All three parameters have defaults, so ChangeModelAction() means a null model key, a null
     * clicked view and isErrRefresh false.
     */
    data class ChangeModelAction(val modelKey: String? = null, val clickView: View? = null, val isErrRefresh: Boolean = false) : UIAction
    data class AskTutorAction(val context: Context, val hideConsumePopup: Boolean) : UIAction
    data class CheckShowCopilotToolGuideAction(
        val scene: CopilotToolsGuideHelper.CheckScene,
    ) : UIAction

    object HideGuideAction : UIAction
    object ShowGuideAction : UIAction

    data class InputGuideOutsideInterruptAction(val intercept: Boolean) : UIAction

    data class LogResultConsumeRateAction(val contentHeight: Int, val scrollViewHeight: Int, val webviewHeight: Int, val curAnswer: SolutionSelection?, val pageStayTimeDuration: Long) : UIAction

    object CloseObleLiaAction : UIAction
    data class CustomToolTipsAskAIAction(
        val content: String
    ) : UIAction

    data class UpdateScrollYAction(
        val scrollY: Int
    ) : UIAction

    data class UpdateWebviewPositionAction(
        val contentBottomHideHeight: Int
    ) : UIAction

    data class EnablePageScrollAction(
        val enable: Boolean
    ) : UIAction

    data class AddSourceConfirmAction(
        val sourceList: List<QueryCorpus>? = null
    ) : UIAction

    data class AddDebugInfoAction(val info: String) : UIAction
    /**
     * Extends UIAction, so its two actions reach any UIAction handler, and they can also be
     * matched as a group by testing for AddSourceAction before the single cases.
     */
    interface AddSourceAction : UIAction {
        data class ClickAddBtnAction(val questionId: Long, val sourceList: List<QueryCorpus>?) : AddSourceAction
        data class ClickSourceAction(val source: QueryCorpus) : AddSourceAction
    }


    object DismissDialogAction : UIAction
    object ExitGuideAction : UIAction

    /**
     * Extends ViewAction only, not UIAction: although it is nested here, its actions fail an is
     * UIAction check and must be handled as AnswerViewUIAction or ViewAction.
     */
    interface AnswerViewUIAction: ViewAction {
        data class WebLoadStateChangeAction(val preloadObserveData: PreloadObserveData) : AnswerViewUIAction
        /**
         * With no arguments, needCheckQid is false and questionId takes its default, so the flag
         * and the id should be set together when a check is wanted.
         */
        data class AnswerWebReloadAction(val needCheckQid: Boolean = false, val questionId: String = "") : AnswerViewUIAction
        object AnswerViewRefreshAction : AnswerViewUIAction
        data class SolvingDoneAction(val questionId: String, val solutionId: String) : AnswerViewUIAction
        data class OpenChatAction(val obleLia: ObleLiaData, val questionId: String, val needCheckQid: Boolean) : AnswerViewUIAction
        data class PlusMaskShowAction(
            val eventType: EventType,
            val errorType: ErrorType,
            val maskContentTag: String
        ) : AnswerViewUIAction {
            /**
             * value is an explicit number, not the ordinal: SHOW_MASK has ordinal 0 but value 1,
             * so any conversion to or from Int has to use value.
             */
            enum class EventType(val value: Int) {
                SHOW_MASK(1),
                READ_INCENTIVE(2),
                CONSUME_FREE_TIMES(3);
                /**
                 * The empty companion object gives EventType.Companion as a receiver, so extension
                 * functions can be declared on it and called as EventType.name(...).
                 */
                companion object
            }
            /**
             * DEFAULT is 0 and ERROR is 1, which here matches the ordinals, unlike EventType.
             */
            enum class ErrorType(val value: Int) {
                DEFAULT(0),
                ERROR(1);
                companion object
            }
        }

        data class NotifyFeedbackConfigAction(val webView: WebView?): AnswerViewUIAction
        data class ShowFeedbackModuleAction(val webview: WebView?, val feedbackTopY: Int): AnswerViewUIAction

        /**
         * answerId and feedback are nullable, so a refresh can carry only the question and
         * solution ids.
         */
        data class FeedbackStatusRefreshAction(val questionId: String, val solutionId: String, val answerId: String?, val feedback: Int?) : AnswerViewUIAction
        object AnswerViewResetAction : AnswerViewUIAction
        object AnswerViewLoadAction : AnswerViewUIAction
        object AnswerViewStartAction : AnswerViewUIAction
        object AnswerViewPauseAction : AnswerViewUIAction
        object AnswerViewExitAction : AnswerViewUIAction
        object AnswerViewCloseAction : AnswerViewUIAction
        data class ReportTextToolClickAction(val buttonType: String): AnswerViewUIAction
        object AnswerViewIdleAction : AnswerViewUIAction
        data class FirstParagraphCalloutRectAction(val rect: Rect) : AnswerViewUIAction
    }

    data class UnlockMaskAction(val fromSource: String) : UIAction
    data class ClickBuyPlusAction(val fromSource: String) : UIAction
    /**
     * Both unlock-mask actions have identical field lists but are different types, so data class
     * equality never treats one as equal to the other even when every field matches.
     */
    data class ClickUnlockMaskAction(val solutionType: Int, val lockId: Long, val lockStatus: Int) :
        UIAction
    data class ClickUnlockModelMaskAction(val solutionType: Int, val lockId: Long, val lockStatus: Int) :
        UIAction
    object UnlockPageAction : UIAction

    object ClickQuestionTypeAction : UIAction

    data class SendQuestionTypeDataAction(
        val webView: WebView?,
        val typeData: QuestionTypeData
    ) : UIAction

    data class ReportChooseAnswerAction(
        val answer: SolutionSelection
    ) : UIAction

    object ReportAnswerCancelAction : UIAction

    data class ShowRefundPointsDialogAction(val questionId: String, val solutionId: String): UIAction

    data class RefundPointsAction(val questionId: String, val solutionId: String): UIAction

    object ClickLiveTutorEntryAction1Q1A : UIAction

    data class NotifyChangeSolutionAction(
        val webView: WebView?,
        val solution: SolutionSelection,
    ) : UIAction

    data class SyncTutorSolutionAction(
        val solution: Solution
    ) : UIAction

    data class AskTutorSubmitAction(
        val solution: Solution
    ) : UIAction

    /**
     * modelSelectReason is nullable, while status and errorCode are plain Ints passed through as
     * given.
     */
    data class NotifyChangeModelAction(
        val webView: WebView?,
        val modelType: String,
        val status: Int,
        val errorCode: Int,
        val modelSelectReason: ModelStageState.ModelStageStatus?,
    ) : UIAction

    data class NotifyUpdateLiveTutorAction(
        val webView: WebView?,
        val solution: SolutionSelection,
    ) : UIAction

    data class NotifyChangeWebViewVisibilityAction(
        val webView: WebView?,
        val isVisible: Boolean
    ) : UIAction

    data class SendChunkAction(
        val webView: WebView?,
        val chunk: Chunk,
    ) : UIAction

    data class PreloadUrlAction(val url: String) : UIAction
}
