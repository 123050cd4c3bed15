/*
 * Decides whether a live-tutor rating prompt may be shown, shows it and records the user's
 * response. showRateDialog first checks the page state, then applies a per-type frequency limit
 * read from LiveTutorPreferences and the app settings, and builds a FeedbackHelper. It then either
 * shows a RateDialog directly or shows a LiveTutorSessionEndedDialog whose fragment result opens a
 * RateDialog. updateRateCounters and the short-type counters written after a show feed the next
 * frequency check, so the stored start times and counts are state shared across calls. Fragment
 * sheets are shown through showSheetSafely, which refuses once the page state is saved.
 */
package com.pribelor.business.glivetutor.bizui.rate

import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.FragmentActivity
import app.settings.SettingsManager
import app.toast.ToastManager
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.glivetutor.bizui.manager.LiveTutorPreferences
import com.welsato.common.track.CommonEventTracker
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.putParcelableArg
import com.ss.android.common.utility.utils.DateUtils2
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.glivetutor.RateDialogType
import com.ss.android.ui_standard.actionsheet.BottomSheetParamFactory
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackHelper
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackListener
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.RateDialog
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.RateInternalStyle
import track.EventSink

object LiveTutorRateHelper {
    /**
     * Holds the helper of the latest showRateDialog call that passed its checks, and each such
     * call replaces it. The fragment result listener reads this field when it fires, so it gets
     * whichever helper is current at that moment.
     */
    var feedbackHelper: FeedbackHelper? = null

    /** 更新计数器逻辑 */
    fun updateRateCounters(rateType: Int, hasInteracted: Boolean) {
        // Counts prompts the user ignored, separately per type and per calendar day. The start
        // time is rewritten on every call, so "same day" is judged against the last recorded
        // prompt. Example: a count of 2 earlier today with no interaction gives 3, no interaction
        // on a new day gives 1, and any interaction gives 0. Types other than ROUND_END and OTHER
        // are left untouched.
        if (rateType == RateDialogType.ROUND_END.ordinal) {
            val sameDay = DateUtils2.isSameDay(LiveTutorPreferences.rateNotReactInRoundEndStartTime, System.currentTimeMillis())
            LiveTutorPreferences.rateNotReactInRoundEndStartTime = System.currentTimeMillis()
            LiveTutorPreferences.rateNotReactInRoundEndCount =
                if (hasInteracted) 0 else if (sameDay) LiveTutorPreferences.rateNotReactInRoundEndCount + 1 else 1
        } else if (rateType == RateDialogType.OTHER.ordinal) {
            val sameDay = DateUtils2.isSameDay(LiveTutorPreferences.rateNotReactInNotRoundEndStartTime, System.currentTimeMillis())
            LiveTutorPreferences.rateNotReactInNotRoundEndStartTime = System.currentTimeMillis()
            LiveTutorPreferences.rateNotReactInNotRoundEndCount =
                if (hasInteracted) 0 else if (sameDay) LiveTutorPreferences.rateNotReactInNotRoundEndCount + 1 else 1
        }
    }

    /**
     * rateDialogType is an ordinal of RateDialogType. Returns without showing or logging when the
     * activity is not a BaseActivity, the page forbids fragment commits, the frequency limit is
     * reached, the type has no style, or the first sheet cannot be shown.
     */
    fun showRateDialog(
        activity: FragmentActivity?,
        trackHandler: EventSink,
        tutorId: String,
        questionId: Long,
        solutionId: Long,
        callId: Long?,
        enterFrom: String?,
        rateDialogType: Int,
        exitStatus: Int?
    ) {
        val baseActivity = activity as? BaseActivity ?: return
        // Checked before any limit is read, so a closing page neither shows nor counts a prompt.
        if (!isActivityStateValid(baseActivity)) return

        //频控校验 (Validation)
        val shouldShow = when {
            // Inside the window of rateLimitDailyInterval days from the stored start time, showing
            // needs count + 1 below rateLimitDailyCount. Outside it, or with a negative start
            // time, only a positive daily count is needed. With a daily count of 3, the first show
            // of a window stores count 0 and the next two shows raise it to 1 and 2. The fourth
            // check, 2 + 1 < 3, then fails, so three prompts fit in one window.
            rateDialogType == RateDialogType.SHORT_DURATION.ordinal -> {
                val limit = SettingsManager.getSettings(IAppSettings::class.java).liveTutorSettings()
                val startTime =
                    LiveTutorPreferences.rateShortTypeShowStartTime
                if (startTime >= 0 && DateUtils2.daysBetween(System.currentTimeMillis(), startTime) < limit.rateLimitDailyInterval) {
                    LiveTutorPreferences.rateShortTypeShowIntervalCount + 1 < limit.rateLimitDailyCount
                } else {
                    limit.rateLimitDailyCount > 0
                }
            }
            // For these two types the limit is the number of ignored prompts of that type on the
            // same calendar day. While the count is below rateLimitConsecutiveNoClicksCount the
            // prompt is shown. On a new day the stale count is ignored and only a positive limit
            // is needed. Example: with a limit of 2 and two prompts already ignored today, nothing
            // is shown until the day changes.
            rateDialogType == RateDialogType.ROUND_END.ordinal || rateDialogType == RateDialogType.OTHER.ordinal -> {
                val (startTime, count) = if (rateDialogType == RateDialogType.ROUND_END.ordinal) {
                    LiveTutorPreferences.rateNotReactInRoundEndStartTime to
                            LiveTutorPreferences.rateNotReactInRoundEndCount
                } else {
                    LiveTutorPreferences.rateNotReactInNotRoundEndStartTime to
                            LiveTutorPreferences.rateNotReactInNotRoundEndCount
                }
                val currentTime = System.currentTimeMillis()
                val limit = SettingsManager.getSettings(IAppSettings::class.java).liveTutorSettings()
                if (DateUtils2.isSameDay(startTime, currentTime)) {
                    count < limit.rateLimitConsecutiveNoClicksCount
                } else {
                    limit.rateLimitConsecutiveNoClicksCount > 0
                }
            }
            else -> true
        }
        // A denied prompt returns here without touching any counter or logging anything.
        if (!shouldShow) return
        //初始化反馈助手 (Init logic)
        val rateDialogStyle = when (rateDialogType) {
            // Types outside these three pass the limit check through the else branch but stop
            // here, since they map to no style.
            RateDialogType.SHORT_DURATION.ordinal -> RateInternalStyle.LEAVE_SOON
            RateDialogType.ROUND_END.ordinal -> RateInternalStyle.ROUND_END
            RateDialogType.OTHER.ordinal -> RateInternalStyle.DEFAULT_SUBMIT
            else -> null
        } ?: return

        // Sent as duration_type in every event: 0 for short duration, 1 for round end, 2 for
        // other. The else branch is not reached, because unmapped types have already returned.
        val trackDurationType = when (rateDialogType) {
            RateDialogType.SHORT_DURATION.ordinal -> 0
            RateDialogType.ROUND_END.ordinal -> 1
            RateDialogType.OTHER.ordinal -> 2
            else -> 0
        }

        // A null callId becomes 0 and a null enterFrom becomes an empty string. The listener acts
        // only on dismissal: a submitted rating shows a success toast, and every dismissal logs a
        // submit click.
        feedbackHelper = FeedbackHelper(
            questionId,
            solutionId,
            callId ?: 0L,
            baseActivity,
            enterFrom ?: "",
            tutorId,
            4,
            object : FeedbackListener {
                override fun onShowRate(isFirstShow: Boolean) {}
                override fun onCloseRate(isRateSelected: Boolean) {}
                override fun onRateDialogDismiss(isSubmitRate: Boolean, isHasHit: Boolean, ids: List<Pair<Long, String>>?) {
                    if (isSubmitRate) {
                        ToastManager.showPositive(
                            ToastManager.Config.create(),
                            R.string.ui_standard_submit_success.getString()
                        )
                    }
                    // Sends only the Long of each pair, so [(3,"a"),(7,"b")] becomes "[3,7]" and a
                    // null list becomes "[]".
                    val options = ids?.joinToString(",", "[", "]") { it.first.toString() } ?: "[]"
                    // exitStatus 0 is reported as teaching, and any other value, null included, as
                    // tutor_done.
                    CommonEventTracker.logClickButton(
                        sink = trackHandler,
                        buttonType = "submit",
                        objectType = "exit_rating",
                        extra = hashMapOf(
                            "is_has_hit" to if (isHasHit) "1" else "0",
                            "exit_staus" to if (exitStatus == 0) "teaching" else "tutor_done",
                            "question_id" to questionId.toString(),
                            "solution_id" to solutionId.toString(),
                            "tutor_id" to tutorId,
                            "duration_type" to trackDurationType,
                            "option" to options,
                        )
                    )
                }
            }
        )

        //展示弹窗 (Step 1: First Show)
        when (rateDialogType) {
            RateDialogType.SHORT_DURATION.ordinal -> {
                // The short-duration path shows the rating sheet at once, with empty titles and
                // button texts.
                val dialog = RateDialog.create(
                    21,
                    false,
                    feedbackHelper,
                    false,
                    true,
                    "",
                    "",
                    "live_tutor",
                    14,
                    "",
                    "",
                    rateDialogStyle,
                    null
                )
                // If the sheet could not be shown, the method returns before the counters and the
                // exit-rating log, so a failed show uses no quota.
                if (!showSheetSafely(dialog, baseActivity, "rate")) return
                //更新频控
                val limit = SettingsManager.getSettings(IAppSettings::class.java).liveTutorSettings()
                val startTime2 =
                    LiveTutorPreferences.rateShortTypeShowStartTime
                // Uses the same window test as the check above: inside the window the count grows
                // by one, otherwise a new window starts now with count 0.
                if (startTime2 >= 0 && DateUtils2.daysBetween(System.currentTimeMillis(), startTime2) < limit.rateLimitDailyInterval
                ) {
                    LiveTutorPreferences.rateShortTypeShowIntervalCount += 1
                } else {
                    LiveTutorPreferences.rateShortTypeShowStartTime = System.currentTimeMillis()
                    LiveTutorPreferences.rateShortTypeShowIntervalCount = 0
                }
            }

            // The exit-rating event at the end is logged as soon as this first sheet is shown,
            // before the user answers it.
            RateDialogType.ROUND_END.ordinal, RateDialogType.OTHER.ordinal -> {
                // 显示会话结束弹窗
                val sessionEndedDialog = LiveTutorSessionEndedDialog()
                val defaultBottomSheetParam = BottomSheetParamFactory.createDefaultParam()
                // Stores the raw type ordinal, not the internal style, and writes it only when the
                // fragment already has an arguments bundle.
                sessionEndedDialog.arguments?.putInt("key_rate_dialog_style", rateDialogType)
                sessionEndedDialog.putParcelableArg(defaultBottomSheetParam)
                sessionEndedDialog.dimAmount = 0.1f
                // The mask colour resource is resolved to a colour int before being wrapped in a
                // drawable.
                sessionEndedDialog.backgroundDrawable = ColorDrawable(R.color.ui_standard_color_trans_mask1.getColor())
                // The result listener is registered only after a successful show. Because the
                // sheet is its lifecycle owner, the listener is removed when the sheet is
                // destroyed.
                if (!showSheetSafely(sessionEndedDialog, baseActivity, "live_tutor_session_ended")) return
                //监听弹窗结果
                sessionEndedDialog.parentFragmentManager.setFragmentResultListener(
                    "key_dialog_result_bundle",
                    sessionEndedDialog
                ) { _, bundle ->
                    //获取结果 1:不满意, 2:满意, 其他:无结果
                    val rateResult = bundle.getInt("key_rate", 0)
                    // A key_rate of 2 means satisfied and 1 means not satisfied. Anything else,
                    // including a missing key read as 0, counts as an ignored prompt.
                    val isSatisfied = when (rateResult) {
                        2 -> true
                        1 -> false
                        else -> null
                    }
                    // Counters change only when this result arrives. An ignored prompt raises the
                    // counter and ends the flow, while a choice resets it and opens the rating
                    // sheet with the matching answer.
                    if (isSatisfied == null) {
                        updateRateCounters(rateDialogType, false)
                        return@setFragmentResultListener
                    }

                    //更新互动状态
                    updateRateCounters(rateDialogType, true)
                    //展示评分弹窗 (RateDialog)
                    val rateDialog = RateDialog.create(
                        15,
                        isSatisfied,
                        feedbackHelper,
                        true,
                        true,
                        R.string.live_tutor_evaluate_popup_helpful_title.getString(),
                        R.string.live_tutor_evaluate_popup_unhelpful_title.getString(),
                        "live_tutor",
                        14,
                        R.string.g_live_tutor_rate_dialog_yes.getString(),
                        R.string.g_live_tutor_rate_dialog_not_really.getString(),
                        rateDialogStyle,
                        null
                    )

                    // The show result is not checked, so the click below is logged even if the
                    // rating sheet could not be shown. Page state is checked again inside because
                    // this listener runs after the first check.
                    showSheetSafely(rateDialog, baseActivity, "rate")
                    //评分点击埋点
                    CommonEventTracker.logClickButton(
                        sink = trackHandler,
                        objectType = "exit_rating",
                        buttonType = if (isSatisfied) "helpful" else "unhelpful",
                        extra = hashMapOf(
                            "exit_staus" to if (exitStatus == 0) "teaching" else "tutor_done",
                            "question_id" to questionId.toString(),
                            "solution_id" to solutionId.toString(),
                            "tutor_id" to tutorId,
                            "duration_type" to trackDurationType,
                        )
                    )
                }
            }
        }
        //退出评分埋点
        CommonEventTracker.logExitRating(
            handler = trackHandler,
            fromPage = baseActivity.getFromPageInfo()?.getPageName() ?: "",
            currentPage = baseActivity.getCurrentPageInfo()?.getPageName() ?: "",
            objectType = "exit_rating",
            extra = hashMapOf(
                "question_id" to questionId.toString(),
                "solution_id" to solutionId.toString(),
                "tutor_id" to tutorId,
                "duration_type" to trackDurationType,
            )
        )
    }

    /** 页面未结束且 FragmentManager 可提交事务 */
    fun isActivityStateValid(activity: BaseActivity): Boolean {
        // When isStateSaved is true, a fragment commit would throw IllegalStateException, so that
        // state is treated like a finished or destroyed page.
        val fragmentManager = activity.supportFragmentManager
        return !activity.isFinishing && !activity.isDestroyed &&
                !fragmentManager.isDestroyed && !fragmentManager.isStateSaved
    }

    /** 页面状态有效时展示弹窗，返回是否展示成功 */
    fun showSheetSafely(sheet: DefaultGActionSheet, activity: BaseActivity, tag: String): Boolean {
        // Checked here as well because this is also called from the fragment result listener,
        // after the page may have stopped. A false return tells the caller to skip its follow-up
        // steps.
        if (!isActivityStateValid(activity)) return false
        return sheet.showIfNotSaved(activity.supportFragmentManager, tag)
    }
}
