/*
 * Shows at most one feedback round per request and reports its progress to a state machine through
 * the injected dispatch callback. show first closes any earlier round through dismissCurrent. It
 * then either submits a rating directly in a coroutine when request.flag is true, or builds a
 * RateDialog whose submit and dismiss callbacks report completion and dismissal. The fields dialog
 * and pendingRequest are the only shared state. Callbacks compare pendingRequest with their own
 * request by identity, so a superseded round cannot clear a newer one. Dismissed is sent from the
 * early exit, the direct submit's finally block, the dialog's dismiss listener and dismissCurrent.
 */
package com.pribelor.business.concurrent_solving.interaction

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackHelper
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.RateDialog
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.ChatInputMedia as RateDialogEventHandler
import app.cyrotor.action.SolvingEvent
import app.cyrotor.action.SolvingTargetFlag
import kotlinx.coroutines.launch
import app.toast.ToastManager

/**
 * 职责：把众包弹窗的单例展示、状态事件回传和生命周期收口集中在一处。
 * 输入：页面传入的 FragmentManager、activity 与语义请求。
 * 输出：向状态机回传已开始、已完成和已关闭事件。
 * 边界：不拥有业务状态，只持有一个最多存活一轮的弹窗引用。
 */
internal class CyroTorCymemexFeedbackController(
    private val dispatch: (SolvingEvent) -> Unit,
) {
    /**
     * Only the dialog path sets this; the direct-submit path leaves it null, so dismissCurrent
     * never has anything to dismiss for that path.
     */
    private var dialog: RateDialog? = null
    /**
     * This is the round in flight. It is compared with ===, so an equal but distinct request
     * object counts as a new round.
     */
    private var pendingRequest: SolvingTargetFlag? = null

    /**
     * 同一请求重复触发时直接忽略，因而保持幂等。
     */
    fun show(activity: BaseActivity, manager: FragmentManager, request: SolvingTargetFlag) {
        // A repeated call with the same instance returns without dispatching anything, because the
        // earlier round still reports its own events.
        if (pendingRequest === request) {
            return
        }

        // 如果当前已有弹窗，先关闭之前的弹窗和状态机。
        dismissCurrent()
        // When the state is saved or the activity is finishing, nothing is shown and dismissed is sent at
        // once so the state machine does not wait.
        if (manager.isStateSaved || activity.isFinishing) {
            // pendingRequest stays null here, so a later show with this same request is not
            // ignored as a repeat.
            dispatch(
                SolvingEvent.CymemexFeedbackDismissed(
                    request = request,
                    hostDestroyed = false,
                )
            )
            return
        }

        // This is set before either branch so the coroutine and the dialog callbacks can check
        // whether they still own the round.
        pendingRequest = request
        val target = request.target
        // FeedbackHelper 生成
        val helper = FeedbackHelper(
            questionId = target.questionId,
            solutionId = target.solutionId,
            answerId = target.answerId,
            activity = activity,
            answerReportType = "tutor",
            rateDialogEventHandler = object : RateDialogEventHandler {
                // onShowRate and onRateResult are ignored. Only onCloseRate feeds the state
                // machine.
                override fun onShowRate(showRate: Boolean) = Unit

                // Started is dispatched whatever the value of closeRate.
                override fun onCloseRate(closeRate: Boolean) {
                    dispatch(SolvingEvent.CymemexFeedbackStarted(request))
                }

                override fun onRateResult(
                    isPositive: Boolean,
                    res: Boolean,
                    processNodes: List<Pair<Long, String>>,
                ) = Unit
            },
        )

        // When flag is true no dialog is created. Started is sent at once and the rating is
        // submitted in the activity's lifecycleScope.
        if (request.flag) {
            dispatch(SolvingEvent.CymemexFeedbackStarted(request))

            // 直接提交评价，返回后再回传结果
            activity.lifecycleScope.launch {
                try {
                    // The submit counts as a success only when the returned result has a null
                    // error.
                    val success = helper.submitRating(true, emptyList(), "", false, false).error == null
                    // The toast shows only while this round is still current. Once superseded the
                    // failure is silent, but Completed is still dispatched.
                    if (!success && pendingRequest === request) {
                        val failureToast = ToastManager.builder()
                        val message = activity.getString(R.string.concurrent_solve_feedback_failed)
                        failureToast.show(message)
                    }
                    dispatch(
                        SolvingEvent.CymemexFeedbackCompleted(
                            request = request,
                            positive = true,
                            success = success,
                        )
                    )
                } finally {
                    // 请求完成后，取消掉弹窗展示
                    if (pendingRequest === request) {
                        // The field is cleared only if no newer round has replaced it. The finally
                        // block also runs when submitRating throws or the coroutine is cancelled.
                        pendingRequest = null
                    }
                    // hostDestroyed is read from the activity when the finally block runs, unlike
                    // the other Dismissed events, which always pass false.
                    dispatch(
                        SolvingEvent.CymemexFeedbackDismissed(
                            request = request,
                            hostDestroyed = activity.isDestroyed,
                        )
                    )
                }
            }
            return
        }

        // positive is always false here, because a true flag returned earlier.
        val dialog = RateDialog.create(
            negativeCategoryType = 1,
            positive = request.flag,
            feedbackHelper = helper,
            onSubmit = { success, positive ->
                dispatch(
                    SolvingEvent.CymemexFeedbackCompleted(
                        request = request,
                        positive = positive,
                        success = success,
                    )
                )
                if (!success && pendingRequest === request) {
                    // This runs after Completed has been dispatched, and only while the round is
                    // still current.
                    val failureToast = ToastManager.builder()
                    val message = activity.getString(R.string.concurrent_solve_feedback_failed)
                    failureToast.show(message)
                }
            },
            onDismissListener = {
                if (pendingRequest === request) {
                    // Both fields are cleared only by the current round's listener. A stale
                    // listener leaves newer state untouched but still dispatches Dismissed for its
                    // own request.
                    pendingRequest = null
                    this.dialog = null
                }
                dispatch(
                    SolvingEvent.CymemexFeedbackDismissed(
                        request = request,
                        hostDestroyed = false,
                    )
                )
            },
        )
        // Stored before showing so dismissCurrent can close it if show throws.
        this.dialog = dialog
        runCatching {
            dialog.show(
                manager,
                "concurrent_cymemex_feedback",
            )
        }.onFailure {
            // If show fails, this clears the stored dialog and request and dispatches Dismissed,
            // so the state machine is not left waiting.
            dismissCurrent()
        }
    }

    /**
     * With nothing pending this does nothing. A second call in a row dispatches nothing, because
     * the first call has already cleared both fields.
     */
    fun dismissCurrent() {
        val current = dialog
        val request = pendingRequest
        // Fields are cleared before the dismiss, so a dismiss callback it triggers finds no matching
        // request and changes nothing.
        pendingRequest = null
        dialog = null
        current?.dismissAllowingStateLoss()
        // Dismissed is sent only when a request was pending at entry.
        request?.let {
            dispatch(
                SolvingEvent.CymemexFeedbackDismissed(
                    request = it,
                    hostDestroyed = false,
                )
            )
        }
    }
}
