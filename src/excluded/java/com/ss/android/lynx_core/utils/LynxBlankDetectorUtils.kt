package com.ss.android.lynx_core.utils

import com.zenlafen.tasm.LynxView
import android.view.View
import android.view.ViewGroup
import com.ss.android.business.web.utils.LoadedState
import com.ss.android.business.web.utils.mergeLoadedStatus
import com.ss.android.infrastructure.settings.SettingManagerDelegator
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
     * Merges the load result with a blank check of the Lynx view, as the web check does: the view
     * is blank when its tree holds no more than blankDetectLynxNodeCount views.
     */
    private suspend fun loadedStatusCheck(
        channel: String, bundle: String, container: LynxView, statusCode: Int
    ): LoadedState {
        val settings = SettingManagerDelegator.webViewSetting()
        if (!settings.blankDetectLynxEnable) return LoadedState.INIT
        return mergeLoadedStatus(bundle, statusCode) { countViews(container) <= settings.blankDetectLynxNodeCount }
    }

    private fun countViews(view: View): Int =
        1 + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).sumOf { countViews(group.getChildAt(it)) } } ?: 0)
}
