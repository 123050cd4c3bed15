/*
 * No-argument callback for a failed foreground service permission request: it logs the failure,
 * then shows the permission tip string in a default toast.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.string
import logging.AppLogger
import app.toast.ToastManager

internal object PermissionFailureHandler : Function0<Unit> {

    override fun invoke() {
        AppLogger.log("startForegroundService request permission fail.")
        ToastManager.show(
            ToastManager.Config.create(),
            R.string.g_live_tutor_request_permission_tips.string
        )
    }
}
