/*
 * Defines the closed set of actions the solving screen can send along the ViewAction dispatch
 * path. They range from lifecycle signals such as Init, Pause and Resume to answer, purchase,
 * rewarded-ad, screenshot and text-selection input. Events without arguments are singleton objects
 * and are compared by identity. Events that carry data are data classes and are compared field by
 * field. Because the interface is sealed, a when over SolvingEvent can cover every case without an
 * else branch, and adding a case stops such exhaustive when expressions from compiling until they
 * handle it.
 */
package app.cyrotor.action

import app.chatinput.config.ImageResource
import app.dispatch.ViewAction
import com.pribelor.business.concurrent_solving.contract.CyroTorProLoadingAnimation
import com.pribelor.business.concurrent_solving.contract.CyroTorProLoadingStep
import com.pribelor.business.concurrent_solving.contract.CyroTorScreenshotShareTarget
import com.pribelor.common.business.chatinput.media.ChatInputMediaSource

/**
 * Internal and sealed, so every implementation must be declared in this package of this module,
 * and code outside the module can neither see nor extend these events.
 */
internal sealed interface SolvingEvent : ViewAction {
    data class Init(val content: CyroTorInitialContent) : SolvingEvent
    object Reset : SolvingEvent
    object Dismiss : SolvingEvent
    data class DeferredNormalClaimed(
        val questionId: String,
        val requesterId: String
    ) : SolvingEvent
    object Refresh : SolvingEvent
    object Back : SolvingEvent
    /**
     * The whole CyroTorState travels as one field, so two NormalSolveEvents are equal only when
     * both the state and the nullable sourceQuestionId match.
     */
    data class NormalSolveEvent(
        val event: CyroTorState,
        val sourceQuestionId: String?
    ) : SolvingEvent
    data class HistorySnapshotRestored(
        val snapshot: CyroTorHistorySnapshot,
        val requesterId: String,
        val pageId: String
    ) : SolvingEvent

    data class CymemexItemVisible(val key: String) : SolvingEvent
    object Stop : SolvingEvent
    /**
     * gradeKey, targetPageId and traceId all take part in equality, so the same page returning
     * under another traceId is a distinct event.
     */
    data class CymemexConfirmReturned(
        val targetPageId: String,
        val traceId: String,
        val gradeKey: Long
    ) : SolvingEvent
    object Start : SolvingEvent

    // Carries no handle: every instance compares equal, and all share one hash code.
    class CymemexLaunchStarted : SolvingEvent {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The is check also rejects null, so equals never throws, and only another
            // CymemexLaunchStarted can match.
            return other is CymemexLaunchStarted
        }

        override fun hashCode(): Int = 0

        override fun toString(): String = "CymemexLaunchStarted(handle=null)"
    }

    data class CymemexSnapshotRestored(
        val snapshot: CyroTorCymemexLaunchSnapshot
    ) : SolvingEvent
    /**
     * Pairs the launch event with the handle snapshot it belongs to, and both fields decide
     * equality.
     */
    data class CymemexLaunchEventReceived(
        val handle: CymemexHandleSnapshot,
        val event: CymemexLaunchEvent
    ) : SolvingEvent
    data class CymemexPollEventReceived(
        val event: SolutionSnapshotEvent
    ) : SolvingEvent
    object Pause : SolvingEvent
    object Resume : SolvingEvent
    data class CymemexReuploadSelected(
        val confirmation: CymemexReuploadConfirmation
    ) : SolvingEvent

    data class CymemexReuploadConfirmed(
        val targetPageId: String,
        val gradeKey: Long
    ) : SolvingEvent

    data class CymemexImagePreviewClicked(
        val target: CymemexAnswerTarget
    ) : SolvingEvent

    data class CymemexFeedbackClicked(
        val target: CymemexAnswerTarget,
        val positive: Boolean
    ) : SolvingEvent

    data class CymemexFeedbackStarted(
        val request: SolvingTargetFlag
    ) : SolvingEvent

    /**
     * Keeps the chosen direction and the outcome apart, so a positive request that failed is a
     * different value from one that succeeded.
     */
    data class CymemexFeedbackCompleted(
        val request: SolvingTargetFlag,
        val positive: Boolean,
        val success: Boolean
    ) : SolvingEvent

    data class CymemexFeedbackDismissed(
        val request: SolvingTargetFlag,
        val hostDestroyed: Boolean
    ) : SolvingEvent

    data class CymemexAnswerVisible(
        val target: CymemexAnswerTarget
    ) : SolvingEvent

    data class CymemexAnswerReadCompleted(
        val request: CymemexAnswerReadState,
        val success: Boolean
    ) : SolvingEvent
    object Retry : SolvingEvent
    object Cancel : SolvingEvent
    data class ProSolveEvent(val event: ProSolvingState) : SolvingEvent
    data class ProLoadingStepChanged(
        val modelKey: String,
        val localRequestId: String,
        val loadingStep: CyroTorProLoadingStep
    ) : SolvingEvent
    data class ProLoadingAnimationChanged(
        val animation: CyroTorProLoadingAnimation,
        val resolveInitial: Boolean
    ) : SolvingEvent
    /**
     * The start and finish events each hold only a Long generationId, so two of the same type are
     * equal exactly when their ids match.
     */
    data class PurchaseGuideLoadingStarted(val generationId: Long) : SolvingEvent
    data class PurchaseGuideLoadingFinished(val generationId: Long) : SolvingEvent
    data class FreeTrialPlanAvailabilityChanged(val hasFreeTrialPlan: Boolean) : SolvingEvent
    data class MembershipSubscriptionChanged(val isSubscribed: Boolean) : SolvingEvent
    object Expand : SolvingEvent
    data class RetryModel(val modelKey: String) : SolvingEvent
    data class ProCardClicked(val modelKey: String, val solutionId: String?) : SolvingEvent
    data class ProAnswerVisible(
        val modelKey: String,
        val localRequestId: String,
        val solutionId: String
    ) : SolvingEvent
    object Collapse : SolvingEvent

    data class NormalAnswerUnlockClicked(val questionId: String) : SolvingEvent

    /**
     * maskContentTag has a default, so the event can be created with no arguments.
     */
    data class NormalAnswerMaskShown(
        val maskContentTag: String = ""
    ) : SolvingEvent

    /**
     * Every field defaults to null, so NormalAnswerWatchAdRequested() is valid, and a handler must
     * cope with any of the four values being absent.
     */
    data class NormalAnswerWatchAdRequested(
        val questionId: String? = null,
        val lockId: Long? = null,
        val lockStatus: Int? = null,
        val solutionType: Int? = null
    ) : SolvingEvent

    /**
     * Each rewarded-ad event carries a generationId, so earned, closed, failed, cancelled and
     * dispatched events are told apart by both their type and their generation.
     */
    data class RewardedAdEarned(val generationId: Long) : SolvingEvent
    data class RewardedAdClosed(val generationId: Long) : SolvingEvent

    /**
     * errorCode and errorMessage join generationId in equals, so two failures in one generation
     * with different messages are distinct values.
     */
    data class RewardedAdFailed(
        val generationId: Long,
        val errorCode: Int,
        val errorMessage: String
    ) : SolvingEvent

    data class RewardedAdCancelled(val generationId: Long) : SolvingEvent

    data class RewardedAdUnlockDispatched(
        val generationId: Long,
        val started: Boolean
    ) : SolvingEvent
    object Confirm : SolvingEvent
    object Skip : SolvingEvent
    object Submit : SolvingEvent
    object Close : SolvingEvent
    data class WebReport(val report: CyroTorWebReport) : SolvingEvent
    data class NormalAnswerVisible(val loadDismiss: Boolean) : SolvingEvent
    data class ScrollYChanged(val scrollY: Int) : SolvingEvent
    /**
     * Bundles the four heights as Int and the page stay time as a Long, so one event holds the
     * whole consumption report.
     */
    data class ReportPageConsumption(
        val deviceHeight: Int,
        val contentHeight: Int,
        val scrollViewHeight: Int,
        val webViewHeight: Int,
        val pageStayTimeDuration: Long
    ) : SolvingEvent
    /**
     * Both flags travel with the screenshot, so a handler can decide from the event alone whether
     * sharing is enabled and whether other UI blocks it.
     */
    data class ScreenshotTaken(
        val shareFeatureEnabled: Boolean,
        val hasBlockingUi: Boolean
    ) : SolvingEvent
    data class ScreenshotSharePanelShown(
        val target: CyroTorScreenshotShareTarget
    ) : SolvingEvent
    data class ScreenshotShareFinished(
        val target: CyroTorScreenshotShareTarget
    ) : SolvingEvent
    object Open : SolvingEvent
    object Show : SolvingEvent
    data class ObleLiaMediaSourceClicked(val source: ChatInputMediaSource) : SolvingEvent
    object Hide : SolvingEvent
    data class AnswerObleLiaClicked(val recommendQuestionJson: String?) : SolvingEvent
    data class FeedbackStatusChanged(
        val update: CyroTorFeedbackUpdate
    ) : SolvingEvent
    data class ProDetailFeedbackSynchronized(
        val update: CyroTorFeedbackUpdate
    ) : SolvingEvent
    /**
     * Only content, quotation and scene are required. Images default to an empty list,
     * isHaveVoiceContent to 0 and uploadBatchId to null, so a text-only submission needs just the
     * three nullable strings.
     */
    data class ObleLiaSubmitted(
        val content: String?,
        val quotation: String?,
        val scene: String?,
        val imageResources: List<ImageResource> = emptyList(),
        val isHaveVoiceContent: Int = 0,
        val uploadBatchId: String? = null
    ) : SolvingEvent
    data class ShortcutListShown(val keys: List<String>) : SolvingEvent
    /**
     * Unlike ObleLiaSubmitted, key and content are non-null here, so a shortcut submission always
     * carries both, and only scene may be missing.
     */
    data class ShortcutSubmitted(
        val key: String,
        val content: String,
        val scene: String?
    ) : SolvingEvent
    data class SelectionContentChanged(val selectedText: String) : SolvingEvent
    object Copy : SolvingEvent
    data class SelectionToolClicked(
        val buttonType: String,
        val selectedText: String?
    ) : SolvingEvent
    object Select : SolvingEvent
    object Share : SolvingEvent
    object Like : SolvingEvent
    object Dislike : SolvingEvent
    object Load : SolvingEvent
    /**
     * selectedText and displayText are separate fields, so the selected text and the text shown
     * can differ, and selectAskKey may be null.
     */
    data class SelectionToolbarClicked(
        val selectedText: String,
        val selectAskKey: String?,
        val displayText: String
    ) : SolvingEvent
    data class AnimationFinished(val animationKey: String) : SolvingEvent
    object WebViewReady : SolvingEvent
    object WebViewDetached : SolvingEvent
    /**
     * Like the other events without arguments, this is a singleton: every dispatch sends the same
     * instance, and it carries no purchase details.
     */
    object NormalPurchaseSuccess : SolvingEvent
}
