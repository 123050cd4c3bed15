/*
 * A singleton callback that logs a denied permission request and toasts the tutor permission tip.
 * Its body matches PermanentlyDeniedTip apart from the log message.
 */
package com.pribelor.business.glivetutor.bizui.module

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.requireStringById
import logging.AppLogger
import app.toast.ToastManager

/**
 * request permission denied tip.
 */
object RequestPermissionDeniedTip : () -> Unit {
    override fun invoke() {
        AppLogger.info("tutor teach module request permission denied, show tips.")
        ToastManager.show(
            ToastManager.Config.create(),
            requireStringById(R.string.g_live_tutor_request_permission_tips)
        )
    }
}
