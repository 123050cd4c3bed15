/*
 * Callback for when the permission request to start the foreground service fails: it logs the
 * failure, then shows the user a permission tips toast.
 */
package com.pribelor.business.ppl.glivetutor.bizui.viewmodel

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.ViewExtensions
import logging.Logger
import toast.ToastHelper

/**
 * 启动前台服务请求权限失败回调
 */
internal object StartForegroundPermissionFailed : () -> Unit {
    override fun invoke() {
        Logger.log("startForegroundService request permission fail.")
        // The toast uses a default config and the localized tips string.
        ToastHelper.show(
            ToastHelper.ToastConfig.create(),
            ViewExtensions.getString(R.string.g_live_tutor_request_permission_tips)
        )
    }
}
