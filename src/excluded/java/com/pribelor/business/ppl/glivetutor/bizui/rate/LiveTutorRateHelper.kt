/*
 * Decides whether a live-tutor rating prompt may be shown, shows it, and records show counts and
 * tracking events. showRateDialog first gates each dialog type against limits from app settings
 * and per-type counters kept in LiveTutorSp. It then stores a new FeedbackHelper in the shared
 * feedbackHelper field and either opens a RateDialog directly or opens a bottom sheet whose answer
 * opens a second RateDialog. The bottom-sheet result calls updateRateCounters to reset or bump the
 * daily counters, so the next gate check reads what earlier prompts wrote. A show event is tracked
 * whenever a call reaches the end.
 */
package com.pribelor.business.ppl.glivetutor.bizui.rate

import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResultListener

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.glivetutor.bizui.RateDialogType
import com.pribelor.business.ppl.glivetutor.bizui.manager.LiveTutorSp
import com.welsato.common.track.TrackUtils
import com.ss.android.common.utility.extension.DialogExtensions
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.common.utility.utils.TimeUtils
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.ui_standard.actionsheet.ActionSheetParams
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackHelper
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.RateDialog
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.RateInternalStyle

import service.AppLogger

import tracker.StopRecordTask

object LiveTutorRateHelper {

    /**
     * Replaced on every showRateDialog call that passes the gate. The bottom-sheet listener reads
     * it when it fires, so it uses the helper from the latest call. Reading it before any such
     * call throws, because it is lateinit.
     */
    lateinit var feedbackHelper: FeedbackHelper

    // 记录本次弹窗时间；已评价则清零展示计数，否则计数加一
    fun updateRateCounters(
        rateDialogType: Int,
        isSubmitted: Boolean
    ) {
        // Only ROUND_END and OTHER keep counters here; SHORT_DURATION and unknown ordinals are
        // ignored. A submit resets the count to 0. A dismissal adds one if the stored time is on
        // the same day as now, otherwise it restarts at 1, so a count of 2 stored yesterday
        // becomes 1.
        when (rateDialogType) {
            RateDialogType.ROUND_END.ordinal -> {
                if (isSubmitted) {
                    LiveTutorSp.showCountRoundEndedPopupTime = System.currentTimeMillis()
                    LiveTutorSp.showCountRoundEndedPopup = 0L
                } else {
                    // isSameDay must be computed before the time is overwritten, because it
                    // compares against the previous prompt's time.
                    val isSameDay = TimeUtils.isSameDay(LiveTutorSp.showCountRoundEndedPopupTime, System.currentTimeMillis())
                    LiveTutorSp.showCountRoundEndedPopupTime = System.currentTimeMillis()
                    LiveTutorSp.showCountRoundEndedPopup = if (isSameDay) LiveTutorSp.showCountRoundEndedPopup + 1 else 1L
                }
            }
            RateDialogType.OTHER.ordinal -> {
                if (isSubmitted) {
                    LiveTutorSp.showCountScoringPopupTime = System.currentTimeMillis()
                    LiveTutorSp.showCountScoringPopup = 0L
                } else {
                    val isSameDay = TimeUtils.isSameDay(LiveTutorSp.showCountScoringPopupTime, System.currentTimeMillis())
                    LiveTutorSp.showCountScoringPopupTime = System.currentTimeMillis()
                    LiveTutorSp.showCountScoringPopup = if (isSameDay) LiveTutorSp.showCountScoringPopup + 1 else 1L
                }
            }
            else -> {

            }
        }
    }

    /**
     * rateDialogType is matched against RateDialogType ordinals. An unknown value passes the gate
     * but returns at the style mapping, so nothing is shown or tracked for it.
     */
    fun showRateDialog(
        host: FragmentActivity?,
        trackHandler: StopRecordTask,
        tutorId: String,
        questionId: Long,
        solutionId: Long,
        lessonId: Long,
        answerReportType: String,
        rateDialogType: Int,
        exitStatus: Int?,
    ) {
        // 检查弹窗显示条件，如果不满足条件，直接返回
        // 1. input check
        if (host == null) {
            return
        }

        when (rateDialogType) {
            RateDialogType.SHORT_DURATION.ordinal -> {
                val rateDialogConfig = AppLogger.getService(IAppSettings::class.java).liveTutorSettings()

                //2 check rate popup strategy
                val lastClickTime: Long = LiveTutorSp.hitRateAppSessionRecord
                val rateLeavePageInterval = rateDialogConfig.rateLeavePageInterval
                val rateTimesLimit = rateDialogConfig.rateTimesLimit

                // hitRateAppSessionRecord marks the start of a window of length
                // rateLeavePageInterval. Inside that window the prompt is allowed only while the
                // next count stays below rateTimesLimit: with a limit of 3, a stored count of 1
                // gives 2 < 3 and shows, while a count of 2 gives 3 < 3 and returns. Outside the
                // window only a non-positive limit blocks.
                if (lastClickTime >= 0 &&
                    TimeUtils.diff(System.currentTimeMillis(), LiveTutorSp.hitRateAppSessionRecord) < rateLeavePageInterval
                ) {
                    // 同一app session内且在离开时间间隔内, 检查展示次数
                    val currentShowCount = LiveTutorSp.showCountSessionPopup
                    val isMeetShowTimesRequirement = (currentShowCount + 1) < rateTimesLimit
                    if (isMeetShowTimesRequirement.not()) {
                        return
                    }
                } else {
                    if (rateTimesLimit <= 0) {
                        return
                    }
                }
            }
            RateDialogType.ROUND_END.ordinal -> {
                val lastClickInSameSession: Long = LiveTutorSp.showCountRoundEndedPopupTime
                val showCount = LiveTutorSp.showCountRoundEndedPopup

                val rateDialogConfig = AppLogger.getService(IAppSettings::class.java).liveTutorSettings()
                val rateTimesLimit = rateDialogConfig.rateDailyTimesLimit
                // Daily gate: on the same day as the last recorded prompt, the stored count must
                // be below rateDailyTimesLimit. On a different day only a non-positive limit
                // blocks.
                if (TimeUtils.isSameDay(lastClickInSameSession, System.currentTimeMillis())) {
                    val isMeetShowTimesRequirement = showCount < rateTimesLimit
                    if (isMeetShowTimesRequirement.not()) {
                        return
                    }
                } else {
                    if (rateTimesLimit <= 0) {
                        return
                    }
                }
            }
            // Same daily rule as ROUND_END, but over the scoring-popup counters, with the same
            // rateDailyTimesLimit.
            RateDialogType.OTHER.ordinal -> {
                val lastClickInSameSession: Long = LiveTutorSp.showCountScoringPopupTime
                val showCount = LiveTutorSp.showCountScoringPopup

                val rateDialogConfig = AppLogger.getService(IAppSettings::class.java).liveTutorSettings()
                val rateTimesLimit = rateDialogConfig.rateDailyTimesLimit

                if (TimeUtils.isSameDay(lastClickInSameSession, System.currentTimeMillis())) {
                    val isMeetShowTimesRequirement = showCount < rateTimesLimit
                    if (isMeetShowTimesRequirement.not()) {
                        return
                    }
                } else {
                    if (rateTimesLimit <= 0) {
                        return
                    }
                }
            }
            else -> {
                // default: skip
            }
        }

        // 展示评分弹窗 必填数据注入
        val internalStyle = when (rateDialogType) {
            RateDialogType.SHORT_DURATION.ordinal -> {
                RateInternalStyle.LEAVE_SOON
            }
            RateDialogType.ROUND_END.ordinal -> {
                RateInternalStyle.ROUND_END
            }
            RateDialogType.OTHER.ordinal -> {
                RateInternalStyle.DEFAULT_SUBMIT
            }
            else -> {
                // Unknown types exit here, before any FeedbackHelper is built or any event is
                // tracked.
                return
            }
        }

        // A numeric duration_type is attached to every tracking event from this call and from the
        // feedback callback: 0, 1 or 2 by type. The else branch is never reached, because unknown
        // types have already returned.
        val durationType = when (rateDialogType) {
            RateDialogType.SHORT_DURATION.ordinal -> {
                0
            }
            RateDialogType.ROUND_END.ordinal -> {
                1
            }
            RateDialogType.OTHER.ordinal -> {
                2
            }
            else -> {
                0
            }
        }

        // host must be a BaseActivity here, or this cast throws. The callback carries the same ids
        // and durationType into the submit tracking done on dismissal.
        feedbackHelper = FeedbackHelper(
            answerId = questionId,
            solutionId = solutionId,
            lessonId = lessonId,
            activity = host as BaseActivity,
            feedbackPage =  answerReportType,
            qid = tutorId,
            sourceFrom = 4,
            callback = LiveTutorRateFeedbackCallback(
                exitStatus = exitStatus,
                questionId = questionId,
                solutionId = solutionId,
                tutorId = tutorId,
                durationType = durationType,
                trackHandler = trackHandler
            )
        )

        when (rateDialogType) {
            RateDialogType.SHORT_DURATION.ordinal ->{
                val activity = if (host is BaseActivity) host else null
                if (activity != null) {
                    // The count is written before the dialog is shown. Inside the window it grows
                    // by one; otherwise the window restarts at now with a count of 0. The gate
                    // above reads these values on the next call.
                    val rateDialogConfig = AppLogger.getService(IAppSettings::class.java).liveTutorSettings()
                    // 更新最新命中状态 位置在前
                    val showCount =
                        if (LiveTutorSp.hitRateAppSessionRecord >= 0 &&
                            TimeUtils.diff(
                                System.currentTimeMillis(),
                                LiveTutorSp.hitRateAppSessionRecord
                            ) < rateDialogConfig.rateLeavePageInterval
                        ) {
                            LiveTutorSp.showCountSessionPopup + 1
                        } else {
                            LiveTutorSp.hitRateAppSessionRecord = System.currentTimeMillis()
                            0L
                        }
                    LiveTutorSp.showCountSessionPopup = showCount
                    val rateDialog = RateDialog.newInstance(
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
                        internalStyle
                    )
                    rateDialog.show(activity.supportFragmentManager, "rate")
                }
            }

            // Both daily types show a bottom sheet first; a rating dialog follows only after an
            // answer comes back through the fragment result listener.
            RateDialogType.ROUND_END.ordinal,
            RateDialogType.OTHER.ordinal -> {
                val bottomSheetDialog = LiveTutorSessionEndedDialog()
                val param = ActionSheetParams.defaultParam()

                // 弹窗内容 区别类型
                bottomSheetDialog.arguments?.putInt("key_rate_dialog_style", rateDialogType)

                DialogExtensions.applyParam(bottomSheetDialog, param)

                bottomSheetDialog.setDimAmount(0.1f)

                // 弹窗透明黑色背景
                bottomSheetDialog.maskDrawable = ColorDrawable(ViewExtensions.getColor(R.color.ui_standard_color_trans_mask1))

                bottomSheetDialog.show(
                    host.supportFragmentManager,
                    "live_tutor_session_ended"
                )

                // 点击弹窗后回调
                bottomSheetDialog.setFragmentResultListener("key_dialog_result_bundle") { requsetKey: String, bundle: Bundle ->
                    when (bundle.getInt("key_rate", 0)) {
                        // key_rate 2 maps to true and 1 maps to false. Any other value, a missing
                        // key included, gives null, which is handled as a dismissal.
                        2 -> true
                        1 -> false
                        else -> null
                    }?.apply {
                        // Any answer counts as submitted and resets the daily counter to 0. The
                        // Boolean this is passed as the second RateDialog argument and picks the
                        // tracked "helpful" or "unhelpful" value.
                        updateRateCounters(rateDialogType, true)

                        // 根据结果 弹出rate
                        (host as? BaseActivity)?.let { activity ->
                            RateDialog.newInstance(
                                15,
                                this,
                                feedbackHelper,
                                true,
                                true,
                                ViewExtensions.getString(R.string.live_tutor_evaluate_popup_helpful_title),
                                ViewExtensions.getString(R.string.live_tutor_evaluate_popup_unhelpful_title),
                                "live_tutor",
                                14,
                                ViewExtensions.getString(R.string.g_live_tutor_rate_dialog_yes),
                                ViewExtensions.getString(R.string.g_live_tutor_rate_dialog_not_really),
                                internalStyle
                            ).show(
                                activity.supportFragmentManager,
                                "rate"
                            )
                        }

                        // Sent once per answered bottom sheet, in addition to the submit event the
                        // feedback callback sends when the rating dialog closes.
                        TrackUtils.trackClick(
                            trackHandler = trackHandler,
                            value = if (this) "helpful" else "unhelpful",
                            eventName = "exit_rating",
                            params = hashMapOf(
                                "exit_staus" to if (exitStatus == 0) "teaching" else "tutor_done",
                                "question_id" to questionId.toString(),
                                "solution_id" to solutionId.toString(),
                                "tutor_id" to tutorId,
                                "duration_type" to durationType
                            )
                        )
                    } ?: run {
                        // A null result counts as a dismissal and adds one to the same-day count
                        // for this type.
                        updateRateCounters(rateDialogType, false)
                    }
                }
            }
        }

        // 发送打点自己需要的
        TrackUtils.trackShow(
            trackHandler = trackHandler,
            fromPageName = (host as? BaseActivity)?.fromPageInfo?.pageName ?: "",
            curPageName = (host as? BaseActivity)?.currentPageInfo?.pageName ?: "",
            eventName = "exit_rating",
            hashMapOf(
                "question_id" to questionId.toString(),
                "solution_id" to solutionId.toString(),
                "tutor_id" to tutorId,
                "duration_type" to durationType
            )
        )
    }
}
