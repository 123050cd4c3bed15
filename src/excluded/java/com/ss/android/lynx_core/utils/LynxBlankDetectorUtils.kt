package com.ss.android.lynx_core.utils

import com.zenlafen.tasm.LynxView
import com.ss.android.business.web.utils.LoadedState
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import kotlinx.coroutines.withTimeoutOrNull

object LynxBlankDetectorUtils {

    suspend fun getLoadedStatus(
        channel: String, bundle: String, container: LynxView, statusCode: Int
    ): LoadedState {
        // If the check runs longer than loadedStatusTimeout milliseconds, it is cancelled and
        // TIME_OUT is returned.
        return withTimeoutOrNull(
            SettingManagerDelegator.webViewSetting().loadedStatusTimeout
        ) {
            loadedStatusCheck(channel, bundle, container, statusCode)
        } ?: LoadedState.TIME_OUT
    }
}
