/*
 * Reacts to the rating dialog closing. On a successful submit it shows a success toast. After that
 * it sends one "exit_rating" click event on every dismissal, carrying the hit flag, the exit
 * status, the ids, the duration type and the chosen option ids. The show and hide hooks do
 * nothing.
 */
package com.pribelor.business.ppl.glivetutor.bizui.rate

import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.TrackUtils
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.RateDialogCallback

import toast.ToastHelper

import tracker.StopRecordTask

class LiveTutorRateFeedbackCallback(
    val exitStatus: Int?,
    val questionId: Long,
    val solutionId: Long,
    val tutorId: String,
    val durationType: Int,
    val trackHandler: StopRecordTask
): RateDialogCallback {
    override fun onRateDialogShow(show: Boolean) {

    }

    override fun onRateDialogHide(hide: Boolean) {

    }

    override fun onRateDialogDismiss(
        success: Boolean,
        hasHit: Boolean,
        list: List<Pair<Long, String>>?
    ) {
        // 提交toast文案
        if (success) {
            ToastHelper.show(
                ToastHelper.Config.create(),
                ViewExtensions.getString(R.string.ui_standard_submit_success)
            )
        }
        // 打点
        val separator = ","
        val optionCount = list?.size ?: 0
        // Only the first element of each pair, a Long id, is kept. For example [(3,"a"),(7,"b")]
        // becomes "[3,7]", while a null or empty list gives "[]".
        val options = if (optionCount == 0) "[]" else list?.map { it.first }
            ?.joinToString(prefix = "[", postfix = "]", separator = separator) { it.toString() } ?: "[]"
        // An exitStatus of 0 maps to "teaching"; any other value, null included, maps to
        // "tutor_done".
        TrackUtils.trackClick(
            trackHandler = trackHandler,
            value = "submit",
            eventName = "exit_rating",
            params = hashMapOf(
                "is_has_hit" to if (hasHit) "1" else "0",
                "exit_staus" to if (exitStatus == 0) "teaching" else "tutor_done",
                "question_id" to questionId.toString(),
                "solution_id" to solutionId.toString(),
                "tutor_id" to tutorId,
                "duration_type" to durationType,
                "option" to options,
            )
        )
    }
}
