/*
 * Declares the set of UI actions that the question answer screen dispatches, each one a
 * ViewAction. Because UIAction is sealed, a `when` over it can be checked for exhaustiveness.
 * Actions without data are singleton objects, while actions with a payload are data classes, so
 * two instances with equal fields compare equal. SourceListAction is a sealed group that stays
 * inside UIAction, but AnswerViewUIAction extends ViewAction directly, so its members are not
 * UIActions. Many actions carry a nullable WebView, View or Context alongside their data.
 */
package com.pribelor.business.ppl.query.uilayer.contract

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import app.dispatch.ViewAction
import app.query.result.AnswerWrapper
import com.pribelor.business.ppl.query.viewmodel.handler.ModelGuideHelper
import com.pribelor.business.ppl.requester.QuestionTypeData
import com.pribelor.business.ppl.tooltips.CopilotToolsGuideHelper
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.android.business.web.preloader.PreloadObserveData
import com.ss.android.service.idladdtionaldef.PbModelKey
import oblelia.data.ObleLiaData

sealed interface UIAction : ViewAction {

    data class PreloadUrlAction(
        val url: String
    ) : UIAction

    /**
     * webView is nullable, so the action can be built without a target view and the receiver has
     * to accept null; modelSelectReason is also optional, while status and errorCode are always
     * given as plain ints.
     */
    data class NotifyChangeModelAction(
        val webView: WebView?,
        val modelType: String,
        val status: Int,
        val errorCode: Int,
        val modelSelectReason: ModelStageState.SolutionReason?
    ): UIAction

    data class SendChunkAction(
        val webView: WebView?,
        val chunk: SOLVE_EVENT.Chunk
    ): UIAction

    data class NotifyChangeSolutionAction(
        val webView: WebView?,
        val solution: AnswerWrapper
    ): UIAction

    data class NotifyUpdateLiveTutorAction(
        val webView: WebView?,
        val solution: AnswerWrapper
    ): UIAction

    /**
     * A single action covers both directions, with isVisible true to show the view and false to
     * hide it.
     */
    data class NotifyChangeWebViewVisibilityAction(
        val webView: WebView?,
        val isVisible: Boolean
    ): UIAction

    object HideLiveTutorAction : UIAction

    data class InputGuideOutsideInterruptAction(val intercept: Boolean) : UIAction

    data class UpdateQuestionStemHeightAction(val height: Int) : UIAction

    data class UpdateScrollYAction(val scrollY: Int) : UIAction

    data class UpdateWebviewPositionAction(val contentBottomHideHeight: Int) : UIAction

    /**
     * Groups three Int heights with a Long stay duration so they can be logged together; curAnswer
     * can be null when no answer is present.
     */
    data class LogResultConsumeRateAction(
        val contentHeight: Int,
        val scrollViewHeight: Int,
        val webviewHeight: Int,
        val curAnswer: AnswerWrapper?,
        val pageStayTimeDuration: Long
    ) : UIAction

    /**
     * Both parameters have defaults, so ClickLiveTutorAction() is a valid call, and two calls that
     * use the defaults produce equal instances.
     */
    data class ClickLiveTutorAction(val shortcutKey: String = "", val fromSource: String = "") : UIAction

    object ShowLiveTutorPanelAction: UIAction

    data class EnterLiveTutorPageAction(val fromSource: String) : UIAction

    data class EnterElsaZoTutorPageAction(val from: String, val model: String) : UIAction

    data class CurrSolutionContentHeightAction(val contentHeight: Int) : UIAction

    data class ScreenShotAction(val path: String) : UIAction

    /**
     * Passes the whole live tutor status response, plus an optional WebView, instead of copying
     * selected fields out of it.
     */
    data class ShowLiveTutorEntryAction(val webView: WebView?, val liveTutorStatusInfo: PB_AI_LIVE_TUTOR.GetLiveTutorStatusResp): UIAction

    object HideLiveTutorEntryAction: UIAction

    data class HasLiveTutorHistoryAction(val webView: WebView?) : UIAction

    object ShowAddInfoAction : UIAction

    data class CheckAnswerSubmitAction(val modelKey: PbModelKey) : UIAction

    object ShowAnswerPanelAction : UIAction

    /**
     * A handler can match SourceListAction once and then branch exhaustively over its two cases.
     */
    sealed interface SourceListAction : UIAction {
        data class ClickSourceAction(val source: MODEL_QUESTION.QueryCorpus) : SourceListAction
        /**
         * sourceList is nullable, so a null list is a different value from an empty list.
         */
        data class ClickAddBtnAction(val questionId: Long, val sourceList: List<MODEL_QUESTION.QueryCorpus>?) :
            SourceListAction
    }

    /**
     * This interface is not sealed and does not extend UIAction, so a `when` over UIAction never
     * reaches these actions and other code can add more implementations.
     */
    interface AnswerViewUIAction : ViewAction {
        object CloseAnswerPanelAction : AnswerViewUIAction

        object RefreshAnswerAction : AnswerViewUIAction

        /**
         * With the defaults, AnswerWebReloadAction() asks for a reload with needCheckQid false and
         * no question id.
         */
        data class AnswerWebReloadAction(val needCheckQid: Boolean = false, val questionId: String = "") :
            AnswerViewUIAction

        /**
         * answerId and feedback are nullable, but questionId and solutionId are always required.
         */
        data class FeedbackStatusRefreshAction(
            val questionId: String,
            val solutionId: String,
            val answerId: String?,
            val feedback: Int?
        ) : AnswerViewUIAction

        data class ReportTextToolClickAction(val buttonType: String, val quoteContent: String?) : AnswerViewUIAction

        data class FirstParagraphCalloutRectAction(val rect: Rect): AnswerViewUIAction

        data class ShowFeedbackModuleAction(val webview: WebView?, val feedbackTopY: Int): AnswerViewUIAction

        object ShowLoadingAction: AnswerViewUIAction

        object HideLoadingAction: AnswerViewUIAction

        data class NotifyFeedbackConfigAction(val webView: WebView?): AnswerViewUIAction

        /**
         * Both enums store an explicit Int in value, and it can differ from the ordinal. For
         * example, CONSUME_FREE_TIMES has ordinal 2 but value 3, so any mapping to numbers should
         * read value.
         */
        data class PlusMaskShowAction(val eventType: EventType, val errorType: ErrorType, val maskContentTag: String): AnswerViewUIAction {

            enum class EventType(val value: Int) {
                SHOW_MASK(1),
                READ_INCENTIVE(2),
                CONSUME_FREE_TIMES(3);

                /**
                 * The companion object is empty, but it gives extension functions, such as a
                 * lookup by value, a place to attach to the enum type.
                 */
                companion object
            }

            enum class ErrorType(val value: Int) {
                DEFAULT(0),
                ERROR(1);

                companion object
            }
        }

        data class OpenChatAction(val obleLia: ObleLiaData, val questionId: String, val needCheckQid: Boolean) : AnswerViewUIAction

        object DismissAnswerAction: AnswerViewUIAction

        data class SolvingDoneAction(val questionId: String, val solutionId: String): AnswerViewUIAction

        object PageLoadedAction : AnswerViewUIAction

        data class WebLoadStateChangeAction(val preloadObserveData: PreloadObserveData) : AnswerViewUIAction
    }

    /**
     * metricList is nullable, and none of the four fields has a default, so every caller decides
     * upToSlardar explicitly.
     */
    data class ReportCommonEventAction(val eventName: String, val expMap: Map<String, Any>, val metricList: List<String>?, val upToSlardar: Boolean): UIAction

    data class ReportInputClickButtonAction(val itemType: String, val buttonType: String, val page: String, val fromPage: String, val expMap: Map<String, Any> = mapOf()): UIAction

    /**
     * itemType has a default but buttonType, which follows it, does not, so a caller that skips
     * itemType has to pass buttonType by name.
     */
    data class ReportClickButtonAction(val itemType: String = "", val buttonType: String, val expMap: Map<String, Any> = mapOf()): UIAction

    /**
     * Called with no arguments, ReportItemShowAction() reports item type "text_tool_guide" with an
     * empty map.
     */
    data class ReportItemShowAction(val itemType: String = "text_tool_guide", val expMap: Map<String, Any> = mapOf()): UIAction

    object HideModelGuideAction: UIAction

    object ShowModelGuideAction: UIAction

    data class CheckShowModelGuideAction(val scene: ModelGuideHelper.CheckScene): UIAction

    /**
     * The payload is a sealed interface, so the receiver can handle every panel data case
     * exhaustively. CommonShortcut is the only case at present.
     */
    data class GotoObleLiaPanelAction(
        val data: ObleLiaPanelData
    ) : UIAction {
        /**
         * Sealed, so the free chat panel handler can branch exhaustively.
         */
        sealed interface ObleLiaPanelData {
            data class CommonShortcut(
                val shortcutKey: String,
                val obleLiaShowText: String,
            ) : ObleLiaPanelData
        }
    }

    object ShowCheckPanelAction: UIAction

    object ShowLiveTutorAction : UIAction

    object ClickRetryAction : UIAction

    /**
     * sourceList defaults to null, not to an empty list.
     */
    data class AddSourceConfirmAction(val sourceList: List<MODEL_QUESTION.QueryCorpus>? = null): UIAction

    /**
     * Carries the same two fields as CommonShortcut, but it is a separate top-level action and
     * does not go through GotoObleLiaPanelAction.
     */
    data class ClickAddInfoAction(val shortcutKey: String, val obleLiaShowText: String) : UIAction

    data class CheckShowCopilotToolGuideAction(val scene: CopilotToolsGuideHelper.CheckScene): UIAction

    object HideCopilotGuideAction : UIAction

    object ShowCopilotGuideAction : UIAction

    object ResetCopilotGuideAction : UIAction

    data class AddDebugInfoAction(val info: String): UIAction

    object ShowSolutionAction : UIAction

    data class ParagraphSelectionContentChangeAction(val content: String): UIAction

    object HideToolGuideAction: UIAction

    object ShowUnlockMaskAction : UIAction

    data class EnablePageScrollAction(val enable: Boolean) : UIAction

    data class CustomToolTipsAskAIAction(val content: String) : UIAction

    /**
     * Because this is a data class, equals and hashCode include the Context, and any object that
     * keeps the action also keeps that Context reference.
     */
    data class AskTutorAction(val context: Context, val hideConsumePopup: Boolean) : UIAction

    data class AskTutorSubmitAction(val solution: PB_QUESTION.Solution) : UIAction

    data class ShowRefundPointsDialogAction(val questionId: String, val solutionId: String) : UIAction

    data class RefundPointsAction(val questionId: String, val solutionId: String) : UIAction

    data class UnlockMaskAction(val fromSource: String) : UIAction

    /**
     * ClickUnlockModelMaskAction below has the same three fields, so a handler tells the two apart
     * only by their type.
     */
    data class ClickUnlockMaskAction(val solutionType: Int, val lockId: Long, val lockStatus: Int) : UIAction

    data class ClickUnlockModelMaskAction(val solutionType: Int, val lockId: Long, val lockStatus: Int) : UIAction

    data class ClickBuyPlusAction(val fromSource: String) : UIAction

    data class SyncTutorSolutionAction(val solution: PB_QUESTION.Solution) : UIAction

    data class ReportChooseAnswerAction(val answer: AnswerWrapper): UIAction

    data class SendQuestionTypeDataAction(val webView: WebView?, val typeData: QuestionTypeData): UIAction

    object ShowAnswerAction : UIAction

    object HideAnswerAction : UIAction

    object ShowGuideAction : UIAction

    object HideGuideAction : UIAction

    object ClearGuideAction : UIAction

    object ClearAnswerAction : UIAction

    /**
     * Every parameter has a default, so ChangeModelAction() is valid, with no model key, no
     * clicked view and isErrRefresh false.
     */
    data class ChangeModelAction(
        val modelKey: String? = null,
        val clickView: View? = null,
        val isErrRefresh: Boolean = false,
    ): UIAction
    /**
     * These objects have no Action suffix but are still UIActions, so an exhaustive `when` over
     * UIAction has to handle them too.
     */
    object ExistSearchState: UIAction
    object ShowInputActionBar: UIAction
    object HideInputActionBar: UIAction
    object ClearTabAction: UIAction
    object HideSolutionAction: UIAction
    object HideSearchState: UIAction
}
