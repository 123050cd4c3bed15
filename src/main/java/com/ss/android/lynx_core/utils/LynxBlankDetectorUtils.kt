package com.ss.android.lynx_core.utils

import com.zenlafen.tasm.LynxView
import android.view.View
import blankcheck.BlankCheck
import blankcheck.CheckResult
import android.view.ViewGroup
import com.ss.android.business.web.utils.LoadedState
import com.ss.android.business.web.utils.mergeLoadedStatus
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

object LynxBlankDetectorUtils {

    suspend fun getLoadedStatus(
        channel: String, bundle: String, container: LynxView, statusCode: Int
    ): LoadedState {
        // If the check runs longer than blankDetectLynxTimeOut milliseconds, it is cancelled and
        // TIME_OUT is returned.
        return withTimeoutOrNull(
            SettingManagerDelegator.webViewSetting().blankDetectLynxTimeOut
        ) {
            loadedStatusCheck(channel, bundle, container, statusCode)
        } ?: LoadedState.TIME_OUT
    }

    /**
     * Merges the load result with a blank check of the Lynx view, as the web check does: the views
     * in its tree are counted and handed to LynxBlankDetectCallback, which logs the check and
     * answers whether the count is within the blank threshold.
     */
    private suspend fun loadedStatusCheck(
        channel: String, bundle: String, container: LynxView, statusCode: Int
    ): LoadedState {
        if (!SettingManagerDelegator.webViewSetting().blankDetectLynxEnable) return LoadedState.INIT
        return mergeLoadedStatus(bundle, statusCode) {
            val startTime = System.currentTimeMillis()
            suspendCancellableCoroutine { continuation ->
                LynxBlankDetectCallback(continuation, startTime)
                    .onDetectFinished(BlankCheck(checkResult = CheckResult(validViewCount = countViews(container))))
            }
        }
    }

    private fun countViews(view: View): Int =
        1 + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).sumOf { countViews(group.getChildAt(it)) } } ?: 0)
}
