/*
 * Sets up WebView for the process during cold start. The timing and trace span cover only
 * scheduling an IO coroutine. That coroutine gives secondary processes their own WebView data
 * directory and, with findLockFile, resets a webview_data.lock another holder keeps. It then
 * enables WebView debugging once a device id arrives, initializes AppInitializer, and watches
 * dispatch state changes to log, reinitialize, notify Spark and clear preloaded WebViews.
 */
package com.ss.android.business.init

import android.annotation.SuppressLint
import android.app.Application
import android.os.Build
import android.os.Looper
import android.webkit.WebView
import initializer.AppInitializer
import app.preload.PreloadWebViewHost
import app.privacy2.StoreRegionProxy
import app.servicelocator.ServiceSequence
import app.startup.ForegroundInitTask
import trace.TraceHelper
import com.bytedance.privacy.dispatch.api.state.DispatchStateEnum
import com.bytedance.privacy.dispatch.api.state.IDispatchStateObserver
import com.welsato.common.track.ColdStartPerformanceTracker
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import com.ss.commonbusiness.context.track.logEventWithParams
import logging.Logger
import spark.bridge.SparkServiceDelegate
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class InitWebViewTask : ForegroundInitTask() {
    val taskName = "InitWebViewTask"

    override fun run() {
        // Read once, so the finally block ends the trace only when it was begun here.
        val isLTU = ChannelUtils.isLocalTestOrUpdate(BaseApplication.appContext)
        if (!isLTU) {
            TraceHelper.begin("InitTask", "InitWebViewTask")
        }

        val start = System.currentTimeMillis()
        val taskData =
            ColdStartPerformanceTracker.startTask("InitWebViewTask", Looper.myLooper() == Looper.getMainLooper())
        try {
            // Launched and not awaited: run returns at once, so endTask and TraceHelper.end fire
            // before this block finishes.
            GlobalScope.launch(Dispatchers.IO) {
                // 处理 WebView 多进程崩溃
                if (Build.VERSION.SDK_INT >= 28) {
                    // The main process name equals the package name, so only secondary processes
                    // get a suffix; a process named pkg:web uses that name as its suffix.
                    val procName = Application.getProcessName()
                    val pkgName = BaseApplication.appContext.packageName
                    if (pkgName != procName) {
                        try {
                            // Android requires this before any WebView is created in the process
                            // and throws if WebView is already loaded; that case is logged and
                            // skipped.
                            WebView.setDataDirectorySuffix(procName)
                        } catch (e: Exception) {
                            Logger.logger.d(taskName, "setDataDirectorySuffix error: ${e.message}")
                        }
                    }
                    // The run block gives return@run an exit: a missing file, a lookup error or a
                    // successful lock all leave the file untouched.
                    run {
                        val lockFile = try {
                            findLockFile()?.takeIf { it.exists() }
                        } catch (e: Exception) {
                            Logger.logger.d(taskName, "findLockFile error: ${e.message}")
                            return@run
                        } ?: return@run
                        // 先尝试加锁，加锁成功时直接返回
                        try {
                            // tryLock returns null when another process holds the lock; a lock
                            // taken here is released at once, and an exception, such as a lock
                            // already held in this process, falls through to the reset below.
                            RandomAccessFile(lockFile, "rw").use { raf ->
                                val lock = raf.channel.tryLock()
                                if (lock != null) {
                                    lock.close()
                                    return@run
                                }
                            }
                        } catch (e: Exception) {
                            Logger.logger.d(taskName, "tryLock error: ${e.message}")
                        }
                        // 加锁失败时删除并重建 lock 文件
                        ExtensionUtils.runSafely({
                            if (lockFile.exists()) {
                                lockFile.delete()
                            }
                            lockFile.createNewFile()
                        }, null)
                    }
                }

                // Only the arrival of the device id is used, not its value, to switch to the main
                // thread and enable debugging on local test or update channels.
                AppLogDeviceInfoHelper
                    .addListener(object : AppLogDeviceInfoHelper.DeviceIdListener {
                        override fun onDeviceIdAvailable(deviceId: String) {
                            GlobalScope.launch(Dispatchers.Main) {
                                if (ChannelUtils.isLocalTestOrUpdate(BaseApplication.appContext)) {
                                    WebView.setWebContentsDebuggingEnabled(true)
                                }
                            }
                        }
                    })
                // Called again on each dispatch state change below.
                AppInitializer.init(BaseApplication.appContext)
                StoreRegionProxy.addDispatchStateObserver(object : IDispatchStateObserver {
                    override fun onStateChanged(
                        currentDispatchState: DispatchStateEnum,
                        lastDispatchState: DispatchStateEnum
                    ) {
                        Logger.logger.i(
                            taskName,
                            "DispatchState Change currentDispatchState $currentDispatchState lastDispatchState $lastDispatchState"
                        )
                        // Enum ordinals are logged, so the reported numbers depend on
                        // DispatchStateEnum's declaration order.
                        logEventWithParams(
                            "dev_feature_stability",
                            LogParams().put("type", "web_dispatch_ttp_change")
                                .put("status", currentDispatchState.ordinal)
                                .put("old_status", lastDispatchState.ordinal),
                            false
                        )

                        AppInitializer.init(BaseApplication.appContext)

                        SparkServiceDelegate.notifyFETTPStageChange()

                        // 调度状态变化时清除当前预加载的 WebView
                        if (lastDispatchState != currentDispatchState) {
                            // Calls with an unchanged state still log, reinitialize and notify,
                            // but keep the preloaded WebViews; clearing runs on the main thread
                            // for each entry ServiceSequence yields.
                            MainScope().launch {
                                ExtensionUtils.runSafely {
                                    val services = ServiceSequence(
                                        PreloadWebViewHost::class.java,
                                        "com/ss/android/service/web/IPreloadService"
                                    )
                                    while (services.hasNext()) {
                                        services.next().clearCurrentPreloadWebView()
                                    }
                                }
                            }
                        }
                    }
                })
            }
        } finally {
            ColdStartPerformanceTracker.endTask(taskData)
            if (!isLTU) {
                TraceHelper.end("InitTask", "InitWebViewTask")
            } else {
                val end = System.currentTimeMillis()
            }
        }
    }

    companion object {
        /**
         * Looks under /data/data/<package> for directories whose names contain webview and returns
         * webview_data.lock from the first one holding it; returns null if the data directory
         * cannot be listed or no such file is found, and unlistable subdirectories count as not
         * holding it.
         */
        @SuppressLint("SdCardPath")
        fun findLockFile(): File? {
            val dataDir = File("/data/data/${BaseApplication.appContext.packageName}")
            val webviewDirs = dataDir.listFiles()?.filter {
                it.isDirectory && it.name.contains("webview")
            } ?: return null
            // 目录下一般都只有一个 app_webview_xxxx/webview_data.lock
            val findDir = webviewDirs.firstOrNull { dir ->
                dir.listFiles()?.any { it.name == "webview_data.lock" } == true
            }
            if (findDir != null) {
                return File(findDir, "webview_data.lock")
            }
            return null
        }
    }
}
