/*
 * Decides whether to show an in-app rating prompt, and shows it. checkRateAnswerHelpful asks the
 * rate service on an IO coroutine. Only when the response succeeds and needRate is true does it
 * switch to Main and call showScoreDialog. That method checks a stored preference and the
 * dialogShowing flag before showDialog attaches a RateGuideActionSheet to the top
 * FragmentActivity. The dialogShowing flag is set after a successful show and cleared by the
 * sheet's dismiss callback, so a request made while a sheet is open is skipped.
 */
package com.ss.commonbusiness.feedback.rate

import androidx.fragment.app.FragmentActivity
import com.welsato.common.track.CommonEventTracker
import com.welsato.h.ei_rate.proto.PB_EI_RATE
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.extension.launchSafely
import com.ss.android.infrastructure.storage.CommonSP
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.lifecycle3.ActivityStackManager
import logging.Logger
import api.response.ResponseChecker
import track.EventSink

object RateManager {
    /**
     * Read only when building tracking params in showDialog, where it is sent as "question_id",
     * including when it is null.
     */
    var questionId: Any? = null
    /**
     * Only this object writes it: true once a sheet has been shown, false again when that sheet is
     * dismissed.
     */
    var dialogShowing = false
        private set

    /**
     * Asks the server for the rate policy and shows the rate dialog when it is allowed.
     */
    fun checkRateAnswerHelpful() {
        Logger.instance.d("RateManager", "checkRateAnswerHelpful")
        Logger.instance.i(
            "HelpfulRateDebug",
            "rate policy check requested, " +
                "allowGuide=${CommonSP.allowShowRateGuideDialog}, " +
                "dialogShowing=$dialogShowing, " +
                "questionIdPresent=${questionId != null}, " +
                "activity=${ActivityStackManager.getTopValidActivity()?.javaClass?.simpleName ?: "null"}"
        )

        GlobalScope.launchSafely(
            Dispatchers.IO,
            onCatch = {
                Logger.instance.e("HelpfulRateDebug", "rate policy request threw exception: ${it.message.orEmpty()}", it)
            },
        ) {
            // Used only in the log below; the request sets its own literal sceneType, so changing
            // this value does not change what is sent.
            val scene = 2
            val fromAha = true
            val resp = Pb_I_Service.getUserAppRateInfoSync(
                PB_EI_RATE.GetUserAppRateInfoReq().apply {
                    sceneType = 2
                },
            )
            val success = ResponseChecker.isSuccess(resp.baseResp)
            // True only when appRateInfo is present and needRate is exactly true, so a missing
            // info block means no dialog.
            val shouldShow = resp.appRateInfo.let {
                it?.needRate == true
            }
            // -1 when the info or the count is missing; showDialog then leaves out total_count.
            // For example, totalPopupCnt 3 gives total_count 3.
            val totalPopupCount = resp.appRateInfo?.totalPopupCnt?.toInt() ?: -1
            Logger.instance.i(
                "HelpfulRateDebug",
                "rate policy response, scene=$scene, success=$success, needRate=$shouldShow, totalPopupCount=$totalPopupCount",
            )
            when {
                !success -> {
                    // server error
                    Logger.instance.w("HelpfulRateDebug", "skip rate dialog: rate policy request failed")
                    return@launchSafely
                }
                !shouldShow -> {
                    // server not allowed
                    Logger.instance.w("HelpfulRateDebug", "skip rate dialog: server needRate=false")
                    return@launchSafely
                }
                else -> {
                    // Moves to the main thread. showScoreDialog still applies its preference and
                    // dialogShowing checks here, and with no delay argument it shows the sheet at
                    // once.
                    withContext(Dispatchers.Main) {
                        showScoreDialog(fromAha = fromAha, count = totalPopupCount)
                    }
                    return@launchSafely
                }
            }
        }
    }

    /** Reports the user's choice in a rate guide (2: rating, 3: feedback). */
    fun reportRateEvent(type: Int) = reportInternal(type)

    /**
     * report rate event
     */
    private fun reportInternal(type: Int) {
        // Fire-and-forget: the response is ignored. Callers pass 1 or 4 when a sheet is shown, and
        // 2 or 3 for the user's choice.
        GlobalScope.launchSafely(Dispatchers.IO) {
            val req = PB_EI_RATE.ReportAppRateEventReq()
            req.event = PB_EI_RATE.AppRateEvent().apply {
                eventType = type
            }
            Pb_I_Service.reportAppRateEventSync(req)
        }
    }

    /**
     * Returns true only when the sheet was actually shown. It returns false when there is no valid
     * top activity, when that activity is not a FragmentActivity, or when showSafely declines.
     */
    internal fun showDialog(
        count: Int, occasion: String,
        callback: (() -> Unit)?,
        fromAha: Boolean
    ): Boolean {
        val activity = ActivityStackManager.getTopValidActivity()
        if (activity == null) {
            Logger.instance.w("HelpfulRateDebug", "skip rate dialog: valid top activity missing")
            return false
        }
        val fragmentActivity = activity as? FragmentActivity
        if (fragmentActivity == null) {
            Logger.instance.w(
                "HelpfulRateDebug",
                "skip rate dialog: top activity ${activity.javaClass.simpleName} is not FragmentActivity",
            )
            return false
        }
        val fragmentManager = fragmentActivity.supportFragmentManager
        // Both values are captured before showing and used only in the rejection log.
        val stateSaved = fragmentManager.isStateSaved
        val existingDialog = fragmentManager.findFragmentByTag("RateDialog") != null
        val source = if (fromAha) "aha_moment" else "solving"

        // The same map goes to the sheet as trackParams and to the rating_popup event.
        val params = hashMapOf<String, Any?>(
            "source" to source,
            "question_id" to questionId,
            "occasion_name" to occasion,
            "alert_type" to "custom",
        )
        if (count >= 0) {
            params["total_count"] = count
        }

        val showResult = RateGuideActionSheet().apply {
            trackParams = params
            // Clears the flag before running the caller's callback, so the callback may request
            // another dialog.
            setDismissCallback {
                dialogShowing = false
                callback?.invoke()
            }
        }.showSafely(fragmentManager, "RateDialog")

        if (showResult) {
            // Events go to the activity only when it implements EventSink; otherwise the sink is
            // null.
            val tracker = if (activity is EventSink) activity else null
            CommonEventTracker.logCustomEvent(
                "rating_popup",
                sink = tracker,
                extra = params,
            )
            Logger.instance.d(
                "RateManager",
                "report${if (fromAha)" aha" else ""} RatePopUp"
            )
            // Reports event type 4 for the aha-moment source and 1 for the solving source.
            reportInternal(if (fromAha) 4 else 1)
            dialogShowing = true
        } else {
            Logger.instance.w(
                "HelpfulRateDebug",
                "rate dialog show rejected, activity=${activity.javaClass.simpleName}, " +
                    "finishing=${activity.isFinishing}, destroyed=${activity.isDestroyed}, " +
                    "fragmentStateSaved=$stateSaved, existingDialog=$existingDialog",
            )
        }
        return showResult
    }

    /**
     * show dialog
     */
    fun showScoreDialog(
        delayTimeMills: Long = 0L,
        fromAha: Boolean = false,
        count: Int = -1
    ) {
        // This preference is checked at once, before any coroutine starts, so a disabled guide
        // never schedules a delay.
        if (!CommonSP.allowShowRateGuideDialog) {
            Logger.instance.w("HelpfulRateDebug", "skip rate dialog: CommonSP.allowShowRateGuideDialog=false")
            return
        }
        MainScope().launchSafely(onCatch = {
            Logger.instance.e("HelpfulRateDebug", "rate dialog show threw exception: ${it.message.orEmpty()}", it)
        }) {
            Logger.instance.d("RateManager", "showScoreDialog $dialogShowing")
            // Checked before the optional delay runs.
            if (dialogShowing) {
                Logger.instance.w("HelpfulRateDebug", "skip rate dialog: another rate dialog is showing")
                return@launchSafely
            }
            if (delayTimeMills > 0) {
                delay(delayTimeMills)
            }
            // Passes no dismiss callback, so only the flag reset happens when the sheet closes.
            val result = showDialog(count, "", null, fromAha)
            Logger.instance.i(
                "HelpfulRateDebug",
                "rate dialog show finished, result=$result, fromAha=$fromAha, count=$count",
            )
        }
    }

}
