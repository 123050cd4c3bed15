/*
 * A launch task that first decides whether this install is a tester by reading the meta_channel
 * property, but only while TesterChannel.isChecked is false. It then registers a device-id
 * listener. When the device id is available, the listener calls refresh(false) on the Spark
 * settings and registers a login-state listener that calls refresh(true) on each change.
 */
package com.ss.android.business.init

import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import platform.app.core.env.channel.tester.TesterChannel
import logging.AppLogger
import platform.app.core.service.account.AccountServiceProxy
import platform.app.core.service.spark.SparkConfigProvider
import platform.infra.launch.task.base.LaunchTask
import platform.infra.monitor.trace.TaskTracer
import platform.tools.build.outline.OutlineSupport

class InitSparkConfigTask : LaunchTask() {

    override fun run() {
        val context = BaseApplication.getApp()

        // 初始化是否为内测用户
        if (!TesterChannel.isChecked) {
            val channel = OutlineSupport.getPropertyString(
                context, "context", context, "meta_channel", "",
                "inst(context).getString(\u2026iesUtils.KEY_CHANNEL, \"\")"
            )
            // Only these three channel values mark a tester; any other value leaves isTester
            // false.
            TesterChannel.isTester = "local_test" == channel || "update" == channel || "ocr_edit" == channel
            TesterChannel.isChecked = true
        }
        // Copied to a local so that begin and end below take the same branch.
        val isTester: Boolean = TesterChannel.isTester
        if (!isTester) {
            TaskTracer.begin("InitTask", InitSparkConfigTask::class.java.simpleName)
        }
        val start = System.currentTimeMillis()
        // run() returns right after registering, so the traced span never covers the refreshes.
        AppLogDeviceInfoHelper.addListener(object : AppLogDeviceInfoHelper.DeviceIdListener {
            override fun onDeviceIdAvailable(deviceId: String) {
                SparkConfigProvider.settings.refresh(false)

                AccountServiceProxy.registerLoginStateChangeListener({
                    AppLogger.d(
                        "InitZenraVioTask",
                        "登录状态发生变化，重新load"
                    )
                    SparkConfigProvider.settings.refresh(true)
                }, true)
            }
        })
        if (!isTester) {
            TaskTracer.end("InitTask", InitSparkConfigTask::class.java.simpleName)
        } else {
            val cost = System.currentTimeMillis() - start
        }
    }
}
