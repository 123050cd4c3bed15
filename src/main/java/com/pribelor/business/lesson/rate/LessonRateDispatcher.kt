/*
 * Decides whether and when to start the rating flow after a lesson exit. dispatch drops exits
 * shorter than the configured minimum stay and otherwise stores one PendingPresentation that
 * observes the activity's lifecycle. The first ON_RESUME while that presentation is still current
 * checks the activity state and the daily show limit. It then opens the first choice dialog, whose
 * callback opens the second step through LessonRateDialogPresenter or sends a cancel rating. The
 * shared field pending holds at most one presentation, so a newer dispatch replaces an older one
 * that has not been shown.
 */
package com.pribelor.business.lesson.rate

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.welsato.h.model_irate.proto.MODEL_IRATE
import com.ss.android.common.utility.extension.launchSafely
import com.ss.android.common.utility.model.GMResult
import com.ss.android.common.utility.requester.ServerRequester
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy
import com.ss.android.service.glivetutor.RateDialogType
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackHelper
import java.lang.ref.WeakReference
import logging.Logger
import app.settings.SettingsManager

object LessonRateDispatcher {

    /**
     * Points to the presentation waiting to be shown, or null; only dispatch sets it, and only
     * release clears it.
     */
    private var pending: PendingPresentation? = null

    /**
     * Holds the activity weakly so that a waiting presentation does not keep the activity alive.
     */
    class PendingPresentation(activity: BaseActivity, val event: ShowLessonRateEvent) :
        LifecycleEventObserver {
        val activityRef = WeakReference(activity)

        /**
         * A repeated call finds the reference already cleared and only re-checks pending. Pending
         * is cleared only if it still points here, so a newer presentation is left in place.
         */
        fun release() {
            activityRef.get()?.lifecycle?.removeObserver(this)
            activityRef.clear()
            if (pending === this) pending = null
        }

        override fun onStateChanged(source: LifecycleOwner, lifecycleEvent: Lifecycle.Event) {
            // All other lifecycle events are ignored; only resume or destroy ends the wait.
            if (lifecycleEvent != Lifecycle.Event.ON_RESUME && lifecycleEvent != Lifecycle.Event.ON_DESTROY) return
            // Only a resume while this instance is still current leads to a dialog; a destroy, or
            // a resume of a replaced instance, just cleans up.
            val dismissed = lifecycleEvent == Lifecycle.Event.ON_RESUME && pending === this
            // Releasing before any showing removes the observer, so each presentation tries to
            // show at most once.
            release()
            if (!dismissed) return
            val baseActivity = source as? BaseActivity ?: return
            if (baseActivity.isFinishing || baseActivity.isDestroyed) return
            val fm = baseActivity.supportFragmentManager
            // A saved fragment manager cannot take the dialog's transaction, so the attempt is
            // dropped and is not retried.
            if (fm.isStateSaved) return

            LessonRateDayChecker.checkAndResetDaily()
            val max = SettingsManager.getSettings(IAppSettings::class.java).commonSetting().lessonRateDailyLimit
            // With a limit of 2 and todayShowCount already 2, no dialog appears and the count is
            // left unchanged.
            if (LessonRatePrefs.todayShowCount >= max) return
            // The count is raised only through onRated, which runs only after the first dialog is
            // reported shown.
            val onRated = { LessonRateDayChecker.checkAndResetDaily(); LessonRatePrefs.todayShowCount += 1 }

            Logger.d(
                "LessonRatePresenter",
                "show start lessonId=${event.lessonId} sessionId=${event.sessionId} exit=${event.exitType} stay=${event.stayDurationMs}ms"
            )

            // One helper is shared by both second-step paths and carries a LessonRateDelegate
            // bound to this event.
            val feedbackHelper = FeedbackHelper(
                0L,
                0L,
                0L,
                baseActivity,
                "ai_lesson",
                rateDialogEventHandler = LessonRateDialogCallback(),
                suspendHandler = LessonRateDelegate(event)
            )

            val shown = ElsaZoTutorServiceProxy.showSessionEndedChoiceDialog(
                baseActivity,
                RateDialogType.OTHER.ordinal,
                LessonRateListener(event),
                onFeedbackClicked@{ isLike: Boolean? ->
                    when (isLike) {
                        true -> {
                            // 点赞
                            LessonRateDialogPresenter.showSecondStep(
                                baseActivity, fm, event, feedbackHelper, true
                            )
                            return@onFeedbackClicked
                        }
                        false -> {
                            // 点踩
                            LessonRateDialogPresenter.showSecondStep(
                                baseActivity, fm, event, feedbackHelper, false
                            )
                            return@onFeedbackClicked
                        }
                        // Closing the dialog sends a CANCEL rating with no options or reason. It
                        // runs in the activity's lifecycleScope, so it is cancelled if the
                        // activity is destroyed first.
                        null -> {
                            // 关闭弹窗，上报 cancel
                            val request = LessonRateDialogPresenter.buildRateRequest(
                                event = event,
                                actionType = MODEL_IRATE.RateFeedbackActionType.RateFEEDBACK_ACTION_CANCEL,
                                optionIds = emptyList(),
                                optionNames = emptyList(),
                                otherReason = ""
                            )
                            baseActivity.lifecycleScope.launchSafely {
                                when (val result = ServerRequester.rateAiLesson(request)) {
                                    is GMResult.Ok -> {
                                        Logger.d("LessonRatePresenter", "rateAiLesson cancel ok")
                                    }
                                    is GMResult.Err -> {
                                        Logger.e(
                                            "LessonRatePresenter",
                                            "rateAiLesson cancel failed err=${result.error.describe()}"
                                        )
                                    }
                                }
                            }
                        }
                    }
                },
            )

            Logger.d(
                "LessonRatePresenter",
                "show " + (run {
                    // Gives the suffix for the log line; onRated runs only on success, so a failed
                    // show does not count toward the daily limit.
                    if (!shown) return@run "failed: entry fragmentManager state saved"
                    onRated()
                    "success"
                })
            )
        }
    }

    fun dispatch(
        activity: BaseActivity,
        lessonId: String,
        sessionId: String,
        exitType: LessonExitType,
        stayDurationMs: Long,
        progress: Double?,
        chapterCount: Int?,
        lessonTitle: String?,
        lessonSubject: String?,
        lessonType: String?,
        courseId: String?,
        unitId: String?
    ) {
        // The stay duration is compared directly with lessonRateMinStayMs; with a setting of 60000
        // and a stay of 45000, nothing happens and pending is not touched.
        val staySeconds = SettingsManager.getSettings(IAppSettings::class.java).commonSetting().lessonRateMinStayMs
        if (stayDurationMs >= staySeconds) {
            val event = ShowLessonRateEvent(
                source = "lesson_tab",
                lessonId = lessonId,
                sessionId = sessionId,
                exitType = exitType,
                stayDurationMs = stayDurationMs,
                progress = progress,
                chapterCount = chapterCount,
                lessonTitle = lessonTitle,
                lessonSubject = lessonSubject,
                lessonType = lessonType,
                courseId = courseId,
                unitId = unitId
            )

            // Any older waiting presentation is released first, so only the latest exit can
            // produce a dialog.
            pending?.release()
            val presentationPending = PendingPresentation(activity, event)
            pending = presentationPending
            // 添加生命周期观察器，等待页面可见后再展示弹窗
            val ref = presentationPending.activityRef.get()
            // A lifecycle observer added while the activity is already resumed receives ON_RESUME
            // at once, so the dialog can appear right away. A destroyed or already collected
            // activity has its presentation released immediately.
            if (ref != null && ref.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                ref.lifecycle.addObserver(presentationPending)
            } else {
                presentationPending.release()
            }
        }
    }
}
