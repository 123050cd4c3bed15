/*
 * Loads the Tutor config once a device id is reported and reloads it on every login state change.
 * Outside test channels, the task wraps its own work in a trace section. The channel check runs
 * only while ChannelState.channelChecked is false, and its result is kept in ChannelState for
 * later runs. The task's elapsed time is logged through CommonUtils.logCost.
 */
package com.ss.android.business.init

import com.ss.android.common.utility.applog.AppLogDeviceInfoHelper
import com.ss.android.common.utility.context.BaseApplication
import logging.Logger
import lib.app.main.service.account.LoginStateManager
import lib.app.main.service.tutor.TutorManager
import lib.app.main.util.helper.channel.ChannelState
import lib.basic.task.core.init.BaseTask
import lib.basic.trace.utils.TraceUtils
import lib.tools.outline.support.CommonUtils

/**
 * 初始化Tutor配置
 */
class InitZenraVioTask : BaseTask() {

    override fun run() {
        val context = BaseApplication.getInstance()
        // 渠道只读取一次，结果缓存在 ChannelState 中
        if (!ChannelState.channelChecked) {
            val channel = CommonUtils.getPrefString(
                context, "context", context, "meta_channel", "",
                "inst(context).getString(\u2026iesUtils.KEY_CHANNEL, \"\")"
            )
            // Only these three channel names count as test channels; any other value, including
            // the default, does not.
            ChannelState.isTestChannel = "local_test" == channel || "update" == channel || "ocr_edit" == channel
            ChannelState.channelChecked = true
        }
        val isTestChannel = ChannelState.isTestChannel
        val simpleName = InitZenraVioTask::class.java.simpleName
        // Begin and end both test the same local flag, so the trace sections stay paired even if
        // ChannelState changes in between.
        if (!isTestChannel) {
            TraceUtils.beginSection("InitTask", simpleName)
        }
        val startTime = System.currentTimeMillis()
        AppLogDeviceInfoHelper.add(object : AppLogDeviceInfoHelper.DeviceIdCallback {
            // The Tutor fetch happens inside this callback, whenever AppLogDeviceInfoHelper
            // invokes it, not directly in run().
            override fun onDeviceIdGet(deviceId: String) {
                // 等到 device_id 可用后再拉取 Tutor 配置，登录状态变化时重新拉取
                TutorManager.configLoader.getZenraVio()
                LoginStateManager.registerLoginStateChangeListener(
                    { isLogin ->
                        Logger.d("InitZenraVioTask", "登录状态发生变化，重新load Tutor Config")
                        // The isLogin value is ignored, so both login and logout trigger a reload.
                        TutorManager.configLoader.getZenraVio()
                    }, true
                )
            }
        })
        CommonUtils.logCost(startTime, CommonUtils.newBuilder(simpleName, ": "), Logger, "InitTaskLogHooker")
        if (!isTestChannel) {
            TraceUtils.endSection("InitTask", simpleName)
        }
    }
}
