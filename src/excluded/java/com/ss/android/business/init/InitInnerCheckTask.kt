/*
 * Startup task that registers a DevEnvCheckRequester to listen for the device id. It first sorts
 * the build channel, read from the meta_channel property, into inner or not. Trace begin and end
 * are emitted only for channels outside the inner set, and the elapsed time is logged in both
 * cases.
 */
package com.ss.android.business.init

import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import lib.app.base.infra.util.system.ChannelChecker
import lib.app.base.infra.util.system.PropertiesUtils
import logging.Logger
import lib.core.monitor.trace.TraceHelper
import lib.core.startup.task.base.InitTask

class InitInnerCheckTask : InitTask() {
    override fun run() {
        val context = BaseApplication.getApp()
        // The channel check is computed once and cached
        if (!ChannelChecker.isChecked) {
            val channel = PropertiesUtils.inst(context).getString("meta_channel", "")
            // A missing property gives an empty string, which matches none of the three names, so
            // such builds count as not inner and are traced.
            ChannelChecker.isInnerChannel = channel == "local_test" || channel == "update" || channel == "ocr_edit"
            ChannelChecker.isChecked = true
        }
        val isLocalTest = ChannelChecker.isInnerChannel
        val taskName = InitInnerCheckTask::class.java.simpleName

        if (!isLocalTest) TraceHelper.begin("InitTask", taskName)

        val start = System.currentTimeMillis()

        AppLogDeviceInfoHelper.addDeviceIdListener(DevEnvCheckRequester())

        // The logged time covers only the addDeviceIdListener call.
        Logger.d("InitTaskLogHooker", "$taskName: " + (System.currentTimeMillis() - start))

        if (!isLocalTest) TraceHelper.end("InitTask", taskName)
    }
}
