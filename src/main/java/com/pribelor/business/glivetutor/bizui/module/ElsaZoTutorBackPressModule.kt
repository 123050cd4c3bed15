/*
 * Sends every exit from the live tutor screen, whether from the system back button or from any
 * board message emission, through one finish method. Before closing, that method logs a
 * loading-time event when the user leaves during idle, loading or the business guide. It also
 * marks four tracked statuses as left and stops loading. It then picks a rate dialog type from the
 * entrance and session timing. For home and tutor-tab entrances it posts that type on the
 * EventBus; for other entrances it returns it to the caller as activity result extras before
 * finishing.
 */
package com.pribelor.business.glivetutor.bizui.module

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.glivetutor.tab.ShowLiveTutorRateEvent
import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.TrackEventHandler
import com.ss.android.common.utility.extension.isVisible
import com.ss.android.common.utility.utils.findLifecycleOwner
import com.ss.android.service.glivetutor.RateDialogType
import com.ss.commonbusiness.context.track.PageTrackable
import logging.AppLogger
import org.greenrobot.eventbus.EventBus
import app.viewbinding.LiveTutorBinding

class ElsaZoTutorBackPressModule(
    context: FragmentActivity,
    fragmentManager: FragmentManager,
    val binding: LiveTutorBinding
) : ElsaZoTutorBaseModule(context) {

    /**
     * All values are read from the view model and its wsPlatform at call time, in a fixed order:
     * tracking first, then the choice of rate type, then finishing the activity.
     */
    fun finishActivity() {
        AppLogger.info(
            "back press module finish activity, businessState: ${viewModel.wsPlatform.bizState}, errorView.isVisible: ${binding.loadingView.isVisible()}"
        )
        val state = viewModel.wsPlatform.bizState
        // Leaving from any of these states means no round was running, so both the rate dialog and
        // the rate event are suppressed below.
        val isFromIDLEOrLoading = state is LiveTutorBizState.IDLE || state is LiveTutorBizState.Loading
        val isRepeatFire = state is LiveTutorBizState.BusinessGuide
        // The loading_time event is sent only while the loading view is hidden, and only if the
        // hosting context also handles track events.
        if ((isFromIDLEOrLoading || isRepeatFire) && !binding.loadingView.isVisible()) {
            if (context is TrackEventHandler) {
                CommonEventTracker.logCustomEvent(
                    "loading_time",
                    fromPage = (context as? PageTrackable)?.fromPageInfo?.pageName.orEmpty(),
                    page = (context as? PageTrackable)?.currentPageInfo?.pageName.orEmpty(),
                    extra = LinkedHashMap<String, String>().apply {
                        put("question_id", viewModel.questionId.toString())
                        put("solution_id", viewModel.solutionId.toString())
                        put("tutor_id", viewModel.connectInfo.tutorId.toString())
                        // Duration is in milliseconds since the page opened; for example, a start
                        // at 1000 and an exit at 4500 logs 3500.
                        put("duration", (System.currentTimeMillis() - viewModel.pageStartTime).toString())
                        put("loading_type", "loading")
                        put("model_type", "basic")
                        put("is_example", if (viewModel.startPageData?.isExample == true) "1" else "0")
                        put("source", viewModel.getTrackSourceOrDefault())
                    }
                )
            }
        }
        // All four statuses are reported as left, with enter set to false, on every exit path
        // whatever the state.
        trackLiveTutorStatus("volume", enter = false)
        trackLiveTutorStatus("subtitle", enter = false)
        trackLiveTutorStatus("thinking", enter = false)
        trackLiveTutorStatus("speed", enter = false)
        onLoadingStopped(true)

        val currentTimeMillis = System.currentTimeMillis()

        // Sessions updated less than 20 seconds ago, without an exit in progress, count as short.
        val isShortDuration = viewModel.lottieEndTime != 0L &&
            currentTimeMillis - viewModel.lottieEndTime < 20000 &&
            !viewModel.wsPlatform.roundEnded
        // Home entrances and early exits always get NOT_SHOW. Otherwise, a tutor-tab exit 5
        // seconds after lottieEndTime with the round still open gets SHORT_DURATION, and one 30
        // seconds after gets OTHER.
        val type = if (viewModel.isHomeEntrance() || isFromIDLEOrLoading || isRepeatFire) RateDialogType.NOT_SHOW
        else if (isShortDuration) RateDialogType.SHORT_DURATION else RateDialogType.OTHER
        if (viewModel.isHomeEntrance() || viewModel.isTutorTabEntrance()) {
            // A tutorFrom of 2 skips the event, and so does an early exit; a home entrance still
            // posts it, carrying the NOT_SHOW ordinal.
            if (viewModel.startPageData?.tutorFrom != 2 &&
                !(isFromIDLEOrLoading || isRepeatFire)
            ) {
                // The rate type is sent as an enum ordinal, so reordering RateDialogType changes
                // the value receivers get.
                EventBus.getDefault().post(
                    ShowLiveTutorRateEvent(
                        rateDialogType = type.ordinal,
                        questionId = viewModel.questionId,
                        solutionId = viewModel.solutionId,
                        tutorId = viewModel.connectInfo.tutorId.toString()
                    )
                )
            }
            (context as? FragmentActivity)?.finish()
        } else {
            (context as? FragmentActivity)?.apply {
                // -1 is Activity.RESULT_OK; the caller reads the rate type ordinal, the tutor id
                // and the exit status from these extras.
                setResult(-1, Intent().apply {
                    val bundle = Bundle().apply {
                        putInt(
                            "rate_dialog_type",
                            type.ordinal
                        )
                        putLong(
                            "tutor_id",
                            viewModel.connectInfo.tutorId
                        )
                        // exit_status is 1 once the round has ended and 0 otherwise.
                        putInt("exit_status", if (viewModel.wsPlatform.roundEnded) 1 else 0)
                    }
                    putExtras(bundle)
                })
                finish()
            }
        }
    }

    override fun onBind() {
        (context as? FragmentActivity)?.let {
            val owner = it.findLifecycleOwner()
            if (owner != null) {
                // The callback is enabled from the start and tied to the found lifecycle owner, so
                // it is removed when that owner is destroyed; if no owner is found, no back
                // handling is added.
                it.onBackPressedDispatcher.addCallback(owner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        AppLogger.info("back press module activity onBackPressed.")
                        finishActivity()
                    }
                })
            }
        }
        subscribeEvent {
            // Every emitted board message finishes the screen; the content of the message is not
            // read.
            viewModel.boardMessageFlow.collect {
                AppLogger.info("back press module received finishActivityDirectlyEvent event")
                finishActivity()
            }
        }
    }
}
