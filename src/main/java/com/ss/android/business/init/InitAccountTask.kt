/*
 * A startup task that initializes the account through the login service ServiceLocator finds, and
 * times that work. Cold-start tracking always runs and records whether the task is on the main
 * thread. The Applog start and end events are skipped for local test or update channels.
 */
package com.ss.android.business.init

import android.os.Looper
import app.servicelocator.ServiceLocator
import app.startup.ForegroundInitTask
import trace.ApplogPerformanceMonitor
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.service.login.ILoginService

class InitAccountTask : ForegroundInitTask() {
    override fun run() {
        val isLocalTest = ChannelUtils.isLocalTestOrUpdate(BaseApplication.appContext)
        if (!isLocalTest) {
            ApplogPerformanceMonitor.startEvent(
                "InitTask",
                "InitAccountTask"
            )
        }
        System.currentTimeMillis()
        val token = ColdStartPerformanceTracker.startTask(
            "InitAccountTask",
            Looper.myLooper() == Looper.getMainLooper()
        )
        // The finally block closes both timing records even when initAccount throws, so each start
        // keeps its matching end.
        try {
            ServiceLocator.loadFirst(
                ILoginService::class.java,
                "com/ss/android/service/login/ILoginService"
            ).initAccount(BaseApplication.appContext)
        } finally {
            ColdStartPerformanceTracker.endTask(token)
            if (!isLocalTest) {
                ApplogPerformanceMonitor.endEvent(
                    "InitTask",
                    "InitAccountTask"
                )
            } else {
                System.currentTimeMillis()
            }
        }
    }
}
