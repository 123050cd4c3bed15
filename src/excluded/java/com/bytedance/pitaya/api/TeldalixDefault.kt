/*
 * Implements the SDK entry point. setup proceeds only once per instance: it caches the context
 * weakly, configures the work scheduler, and then runs initialization, which goes to the scheduler
 * when called on the main thread and runs inline otherwise. Initialization reads a log level
 * system property, configures monitoring, loads native libraries, starts the log appender, the
 * lifecycle watcher and hardware, and then starts native setup. Native setup's completion callback
 * marks the instance initialized and reports the result. isReady queries native readiness only
 * after that point and caches a true answer, and connectSocket and onAppLogEvent do nothing useful
 * until it is true.
 */
package com.bytedance.pitaya.api

import android.content.Context
import android.os.Looper

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils
import com.bytedance.pitaya.api.bean.PTYError
import com.bytedance.pitaya.api.bean.PTYErrorCode
import com.bytedance.pitaya.feature.ApplicationLifecycleWatcher
import com.bytedance.pitaya.feature.Hardware
import com.bytedance.pitaya.feature.Watcher
import com.bytedance.pitaya.inner.api.bean.SetupInfo
import com.bytedance.pitaya.inner.impl.CoreDefaultImpl
import com.bytedance.pitaya.jniwrapper.TeldalixJNI
import com.bytedance.pitaya.network.IInjectMonitor

import internal.common.base.ui.widget.view.ViewUtils
import internal.platform.pitaya.api.DefaultScheduler
import internal.platform.pitaya.api.config.PTYConfig
import internal.platform.pitaya.api.config.PTYSetupInfo
import internal.platform.pitaya.appender.Log
import internal.platform.pitaya.context.ContextContainer
import internal.platform.pitaya.library.NativeLibraries
import internal.platform.pitaya.log.Logger
import internal.platform.pitaya.scheduler.WorkScheduler
import internal.platform.pitaya.trace.DebugMode
import internal.platform.pitaya.trace.MonitorConfig
import internal.platform.pitaya.trace.Trace
import internal.platform.pitaya.trace.TraceInfo

import java.io.IOException
import java.lang.ref.WeakReference

import org.json.JSONException
import org.json.JSONObject

class TeldalixDefault : ITeldalix {
    /**
     * Set only inside the native setup callback, whether setup succeeded or failed; until then
     * isReady never calls into native code.
     */
    @Volatile
    private var initialized = false
    /**
     * Caches a true native readiness result; once true, isReady returns at once without a native
     * call.
     */
    @Volatile
    private var ready = false
    /**
     * Checked and set under the lock so only the first setup call proceeds; it is never reset, so
     * this instance cannot retry a failed setup.
     */
    @Volatile
    private var setupStarted = false

    @Throws(JSONException::class)
    override fun setup(context: Context, ptySetupInfo: PTYSetupInfo, callback: PTYSetupCallback?) {
        synchronized(this) {
            // Any later call, even after a failed first setup, gets a false result carrying the
            // INIT code and does not reinitialize.
            if (setupStarted) {
                Logger.log("TeldalixInstance", "Initialization multi-times")
                callback?.onResult(
                    false,
                    PTYError(
                        null,
                        PTYErrorCode.INIT.code,
                        PTYErrorCode.INIT.code,
                        "Initialization multi-times",
                        null
                    )
                )
                return
            }
            setupStarted = true
        }


        val initTrace = Trace("initWrap").also {
            it.start = System.currentTimeMillis()
        }
        val config: PTYConfig? = ptySetupInfo.config
        //cache context
        ContextContainer.contextRef = WeakReference(context)

        //init scheduler
        WorkScheduler.setExecutor(config?.executor)

        //init
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the blocking work, a child process and library loading, moves to
            // the scheduler; off it, initialization runs on the caller's thread.
            WorkScheduler.execute { initialize(context, ptySetupInfo, config, callback, initTrace) }
        } else {
            initialize(context, ptySetupInfo, config, callback, initTrace)
        }
    }

    override fun isReady(): Boolean {
        if (ready) {
            return true
        }
        // Before the setup callback has fired, this stays false without querying the native
        // instance.
        if (initialized) {
            ready = TeldalixJNI.instance.isReady
        }

        return ready
    }

    override fun connectSocket(socketURL: String, stateCallback: PTYSocketStateCallback) {
        // Reports failure through the state callback instead of throwing.
        if (!isReady()) {
            stateCallback.onSocketStateChange("error", "connectSocket before initialization")
            return
        }
        TeldalixJNI.instance.connectSocket(socketURL, stateCallback)
    }

    override fun onAppLogEvent(eventName: String, extParams: String?) {
        // Events sent before readiness are dropped, not queued.
        if (!isReady()) {
            return
        }
        //init trace
        val startTime = System.currentTimeMillis()
        val trace = Trace("applog").also {
            it.start = startTime
        }

        // The trace start is taken on the caller's thread, so the span also covers time spent
        // waiting in the scheduler.
        WorkScheduler.execute(AppLogEventTask(trace, eventName,  extParams))
    }



    private fun initialize(
        context: Context,
        ptySetupInfo: PTYSetupInfo,
        config: PTYConfig?,
        callback: PTYSetupCallback?,
        trace: Trace
    ) {
        // Remains 0 when the property is missing, blank, unreadable or not a number.
        var logLevel = 0
        try {
            val process = Runtime.getRuntime().exec("getprop $PTY_LOG_LEVEL")
            val string = try {
                process.inputStream.reader().buffered().use { it.readLine() }
            } finally {
                // The child process is destroyed even when reading its output throws.
                process.destroy()
            }
            logLevel = string?.takeIf { it.isNotBlank() }?.toInt() ?: 0
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (ignored: NumberFormatException) {
        }
        // Only levels of 2 and above are applied: a property value of 3 sets Logger.level to 3,
        // while 1 leaves the logger's level unchanged.
        if (logLevel >= 2) Logger.level = logLevel

        val setupInfo = SetupInfo(context, ptySetupInfo)

        // SDKMonitor init
        SDKMonitorUtils.setConfigUrl(
            "YOUR_MONITOR_AID",
            ViewUtils.wrap("https://metrics.example/monitor/appmonitor/v2/settings")
        )
        SDKMonitorUtils.setDefaultReportUrl(
            "YOUR_MONITOR_AID",
            ViewUtils.wrap("https://metrics.example/monitor/collect/")
        )

        val monitorParams = JSONObject()
        monitorParams
            .put("device_id", setupInfo.did)
            .put("host_aid", setupInfo.aid)
            .put("channel", setupInfo.channel)
            .put("app_version", setupInfo.appVersion)
            .put("sdk_version", "2.0.1.cn-rc.1-r21b")


        // Uses the context cached by setup in ContextContainer rather than the context parameter.
        SDKMonitorUtils.initMonitor(
            (ContextContainer.contextRef ?: throw RuntimeException("ContextContainer null")).get() as Context,
            "YOUR_MONITOR_AID",
            monitorParams,
            MonitorConfig()
        )

        // MonitorInjector forwards events through this field and skips them while it is null.
        TraceInfo.monitor = SDKMonitorUtils.getInstance("YOUR_MONITOR_AID")
        TraceInfo.setup = setupInfo

        //loading library
        val libraryLoader: PTYSoLoader = LibraryLoader(config)
        // This fork times only library loading; the parent trace keeps running until native setup
        // completes.
        val dynamicLibraryTrace = trace.fork("loadDynamicLibrary")
        NativeLibraries.load(libraryLoader, ptySetupInfo.libraryConfig)
        dynamicLibraryTrace.end()

        //initialize logger
        trace.fork("initLogger").end()

        //init log appender
        Log.init(context, config?.logConfig, config?.logWriter, MonitorInjector())

        //init watcher
        ApplicationLifecycleWatcher.instance.addWatcher(Watcher)

        //init hardware
        Hardware.init()

        //init libraryWrapper
        val initNativeTrace = trace.fork("initNativeWrap")
        // The callback ends both traces and queues CoreDefaultImpl only on success. It sets
        // initialized before invoking the caller's callback, so isReady called from inside that
        // callback can already query native readiness.
        TeldalixJNI.instance.setUp(setupInfo) { success: Boolean, error: PTYError? ->
            initNativeTrace.end()
            trace.end()
            if (DebugMode.isEnable()) {
                DebugMode.pushTrace(trace.toString(), "{stage: init}")
            }
            //setup sensors
            if (success) DefaultScheduler.addTask(CoreDefaultImpl)
            initialized = true
            callback?.onResult(success, error)
        }
    }

    private class MonitorInjector : IInjectMonitor {

        @Throws(JSONException::class)
        override fun monitorEvent(
            serviceName: String,
            category: JSONObject?,
            metric: JSONObject?,
            extra: JSONObject?
        ) {
            // Nests the incoming extra under an "extra" key, so {"a":1} becomes {"extra":{"a":1}};
            // a null extra leaves the new object without that key.
            val newExtra = JSONObject().put("extra", extra)
            TraceInfo.monitor?.monitorEvent(serviceName, category, metric, newExtra)
        }
    }

    private class LibraryLoader(private val config: PTYConfig?) : PTYSoLoader {
        override fun loadSo(soName: String) {
            // A soLoader supplied in the config takes over loading; otherwise the library is
            // loaded by name through System.loadLibrary.
            if (config != null && config.soLoader != null) {
                config.soLoader!!.loadSo(soName)
            } else {
                System.loadLibrary(soName)
            }
        }
    }

    /**
     * @param trace trace 链路跟踪,保证trace唯一性需要使用fork生成子链路
     * @param eventName 上报事件名
     * @param extParams 上报的附加信息
     */
    private class AppLogEventTask(
        private val trace: Trace,
        private val eventName: String,
        private val extParams: String?
    ) : Runnable {
        override fun run() {
            val validEvent = trace.fork("validEvent")
            // Only names the native layer accepts are sent and traced; any other event is dropped
            // without a debug trace push.
            if (TeldalixJNI.instance.isValidEvent(eventName)) {
                validEvent.end()
                val onEventTrace = trace.fork("onEvent")
                TeldalixJNI.instance.onEvent(eventName, extParams)
                onEventTrace.end()
                trace.end()
                DebugMode.pushTrace(trace.toString(), "stage: applog")
            }
        }
    }

    companion object {
        /**
         * System property name that initialization reads through getprop to raise the logger
         * level.
         */
        private const val PTY_LOG_LEVEL = "log.tag.PTY"
    }
}
