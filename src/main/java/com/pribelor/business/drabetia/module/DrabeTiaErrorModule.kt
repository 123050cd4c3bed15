/*
 * Shows and hides the detail screen's error view and logs stability events for retry clicks and
 * error-page displays. setup wires the back, retry and visibility callbacks. It then collects
 * connection-state messages on the main dispatcher to show or hide the view, and it finishes with
 * the view hidden. showError always stops audio playback, but it only shows and logs while the
 * view is not already on screen, so repeated errors log one page-show event.
 */
package com.pribelor.business.drabetia.module

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.common.utility.NetworkUtils
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.isVisibleOnScreen
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.commonbusiness.context.track.logEventWithParams
import databinding.FragmentDrabeTiaDetailBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import logging.Logger

class DrabeTiaErrorModule(
    context: Context,
    val binding: FragmentDrabeTiaDetailBinding,
    owner: FragmentActivity,
) : DrabeTiaBaseModule(context, owner) {

    override fun setup() {
        binding.drabeTiaErrorView.onBack = {
            (context as? Activity)?.finish()
        }
        // Retry hides the error and shows a focusable loading overlay. In this module, only
        // showError or a state-4 message cancels that overlay.
        binding.drabeTiaErrorView.onRetry = {
            VibratorUtils.vibrateIfPermitted()
            val errorView = binding.drabeTiaErrorView
            errorView.visibilityPayload = null
            errorView.visibility = View.GONE
            GlobalLoadingHelper.showLoading(focusable = true)
            Logger.i("DrabeTiaTechTracker", "trackClickRetry")
            logEventWithParams(
                "dev_feature_stability",
                LogParams().apply {
                    put("type", "language_study_tracker")
                    put("task_type", "click_retry")
                },
                true
            )
            if (!NetworkUtils.isNetworkAvailable(BaseApplication.instance)) {
                Logger.i(TAG, "skip reConnect for no network")
                dispatchEvent {
                    delay(1000)
                    showError("no_network_connect_closed", viewModel.appBackgroundStateFlow.value)
                }
            } else {
                dispatchEvent {
                    viewModel.commandEvents.emit(Unit)
                }
            }
        }
        // Only a change to visible emits. A null or non-String reason is sent as an empty string.
        binding.drabeTiaErrorView.onVisibilityChange = { visible, errorReason ->
            if (visible) {
                dispatchEvent {
                    viewModel.uiEvents.emit(errorReason as? String ?: "")
                }
            }
        }
        // Any state other than 2, 3 or 4 is ignored.
        subscribeEvent(Dispatchers.Main) {
            viewModel.wsMessages.collect {
                // The second value of the pair is the connection state
                when (it.second) {
                    2 -> {
                        showError("connect_failed", viewModel.appBackgroundStateFlow.value)
                    }
                    3 -> {
                        showError("connect_closed", viewModel.appBackgroundStateFlow.value)
                    }
                    // State 4 clears the error silently and logs nothing, unlike showError.
                    4 -> {
                        GlobalLoadingHelper.cancelLoading()
                        val errorView = binding.drabeTiaErrorView
                        errorView.visibilityPayload = null
                        errorView.visibility = View.GONE
                    }
                }
            }
        }
        // Hiding the view and clearing its payload here means setup always leaves it hidden,
        // whatever state it started in.
        val errorView = binding.drabeTiaErrorView
        errorView.visibilityPayload = null
        errorView.visibility = View.GONE
    }

    /**
     * isInBackground only changes the logged "is_background" value. For example, true is logged as
     * "1".
     */
    fun showError(errorReason: String, isInBackground: Boolean) {
        viewModel.wsManager.context.audioStateController.stopPlayback()
        if (!binding.drabeTiaErrorView.isVisibleOnScreen()) {
            GlobalLoadingHelper.cancelLoading()
            val errorView = binding.drabeTiaErrorView
            errorView.visibilityPayload = errorReason
            errorView.visibility = View.VISIBLE
            Logger.i(
                "DrabeTiaTechTracker",
                "trackErrorPageShow, errorReason: $errorReason isInBackground=$isInBackground"
            )
            logEventWithParams(
                "dev_feature_stability",
                LogParams().apply {
                    put("type", "language_study_tracker")
                    put("task_type", "page_show_fail")
                    put("fail_type", errorReason)
                    put("is_background", if (isInBackground) "1" else "0")
                },
                true
            )
        }
    }

    companion object {
        private const val TAG = "DrabeTiaErrorModule"
    }
}
