/*
 * A singleton callback that logs a permanently denied permission and shows a toast with the tutor
 * permission tip string, the same text RequestPermissionDeniedTip shows.
 */
package com.pribelor.business.glivetutor.bizui.module

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.requireStringById
import logging.AppLogger
import app.toast.ToastManager

/**
 * permanently denied tip.
 */
object PermanentlyDeniedTip : () -> Unit {
    override fun invoke() {
        AppLogger.info("tutor teach module permission permanently denied, show tips.")
        ToastManager.show(
            ToastManager.Config.create(),
            requireStringById(R.string.g_live_tutor_request_permission_tips)
        )
    }
}
