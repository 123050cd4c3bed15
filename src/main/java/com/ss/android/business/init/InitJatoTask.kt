/*
 * Sets up JatoXL inside a block handed to ExtensionUtils.runOnIo, while run ends cold-start
 * tracking and, outside local test channels, the trace in finally. The block builds a JatoXLConfig
 * with the app context and the background executor. It adds debug mode and a callback only on
 * local test or update channels, calls JatoXL.init, and afterwards disables class verification
 * when the exception-optimization settings ask for it.
 */
package com.ss.android.business.init

import android.os.Looper
import app.settings.SettingsManager
import app.startup.ForegroundInitTask
import com.bytedance.common.jato.JatoCallback
import com.bytedance.common.jato.JatoXL
import com.bytedance.common.jato.JatoXLConfig
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.common.utility.utils.ThreadManager
import com.ss.android.infrastructure.settings.IAppSettings
import java.util.concurrent.ThreadPoolExecutor
import tracing.InitTaskTrace

class InitJatoTask : ForegroundInitTask() {

    override fun run() {
        val isLocalTest = ChannelUtils.isLocalTestOrUpdate(BaseApplication.getAppContext())
        if (!isLocalTest) {
            InitTaskTrace.begin("InitTask", "InitJatoTask")
        }

        val startTime = System.currentTimeMillis()
        val task = ColdStartPerformanceTracker.startTask(
            "InitJatoTask",
            Looper.myLooper() == Looper.getMainLooper()
        )
        try {
            // All Jato work happens inside this block. JatoXL.init runs before disableClassVerify,
            // so that setting is applied only after init has been called.
            ExtensionUtils.runOnIo({
                val initConfig = JatoXLConfig.Builder().apply {
                    setContext(BaseApplication.getAppContext())
                    setExecutor(ThreadManager.backgroundExecutor.value)

                    // The channel check is repeated inside the block with the same context, so
                    // enableDebug and the callback are applied only on local test or update
                    // channels; other builds leave them unset.
                    if (ChannelUtils.isLocalTestOrUpdate(BaseApplication.getAppContext())) {
                        enableDebug()
                        setCallback(object : JatoCallback {
                            override fun onError(throwable: Throwable?) {
                            }

                            override fun onComplete() {
                            }
                        })
                    }
                }
                JatoXL.init(initConfig.build())

                val appSettings =
                    SettingsManager.getSettings(IAppSettings::class.java).exceptionOptSettings()
                // The settings are read after init, on each run of this block; when the flag is
                // false, class verification is left as it is.
                if (appSettings.disableClassVerify) {
                    JatoXL.disableClassVerify()
                }
            })
        } finally {
            ColdStartPerformanceTracker.endTask(task)
            if (!isLocalTest) {
                InitTaskTrace.end("InitTask", "InitJatoTask")
            } else {
                val endTime = System.currentTimeMillis()
            }
        }
    }

}
