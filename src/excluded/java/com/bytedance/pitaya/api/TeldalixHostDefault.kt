/*
 * Holds the setup state for the Teldalix host and starts each setup request. setupHost checks,
 * under lock, that the requested mode is above the current one, that no setup has failed and that
 * the Lite crash mark is absent. It then records the mode, publishes a SetupInfo, runs initRuntime
 * and hands the rest to a TeldalixSetupTask on a new thread. The task and the host share
 * setupLock, setupSignal, setupStarted and useProvidedCore, and each task holds setupLock for its
 * whole run, so tasks run one after another. dispatchEvent forwards app-log events to native code
 * once eventsEnabled is set and SamplingGate.testMode is off.
 */
package com.bytedance.pitaya.api

import android.content.Context
import android.os.Build
import app.context.AppContextHolder
import com.bytedance.pitaya.api.bean.PTYApplogEvent
import com.bytedance.pitaya.api.bean.PTYCepMode
import com.bytedance.pitaya.api.bean.PTYError
import com.bytedance.pitaya.api.bean.PTYErrorCode
import com.bytedance.pitaya.api.bean.PTYSetupInfo
import com.bytedance.pitaya.api.bean.PTYSetupMode
import com.bytedance.pitaya.inner.api.bean.SetupInfo
import com.bytedance.pitaya.jniwrapper.CallCallbackInNative
import com.bytedance.pitaya.jniwrapper.TeldalixNativeInstance
import com.bytedance.pitaya.log.PitayaLogger
import com.bytedance.pitaya.util.BDLogPrinter
import com.bytedance.pitaya.util.PTYSettingsUtil
import com.ss.android.common.utility.context.BaseApplication
import app.util.SetupInfoHolder
import app.sampling.SamplingGate
import threading.NamedThreadPool
import threading.ThreadPools
import java.io.File
import java.util.concurrent.Semaphore
import java.util.concurrent.locks.ReentrantLock

private const val TAG = "TeldalixInstance"

internal class TeldalixHostDefault {
    private val readySignal = Semaphore(0)
    private val mode = PTYCepMode.Dependent.code
    /**
     * Locked by TeldalixSetupTask for its entire run, so two setup tasks never overlap.
     */
    val setupLock = ReentrantLock()
    /**
     * Starts with no permits; the setup task blocks on it after handing work to the core, so
     * setupLock stays held until a permit is released.
     */
    val setupSignal = Semaphore(0)

    /**
     * Set by the first setup task so later tasks skip the one-time third-party setup; read and
     * written only while setupLock is held.
     */
    var setupStarted = false

    /**
     * When true the setup task takes its core from CoreProviderDefaultImpl instead of building a
     * new CoreDefaultImpl.
     */
    @Volatile var useProvidedCore = false

    @Volatile
    var setupFailed = false

    @Volatile var aid: String? = null

    /**
     * Only rises: setupHost rejects a request whose mode is not above this one, so repeating the
     * same mode fails with "Initialization multi-times".
     */
    @Volatile var setupMode = PTYSetupMode.None

    /**
     * Checked first by dispatchEvent; while false every event is dropped.
     */
    @Volatile var eventsEnabled = false

    /**
     * Guards initRuntime so the logger, settings callback and work queue are set up once per
     * instance.
     */
    private var alogInitialized = false

    /**
     * Rejections are reported synchronously on the caller's thread; once a task is started the
     * callback goes to it, and waitForResult is only passed through.
     */
    fun setupHost(
        context: BaseApplication,
        ptySetupInfo: PTYSetupInfo,
        callback: PTYSetupCallback,
        waitForResult: Boolean
    ) {
        PitayaLogger.d(TAG, "Enter hostSetupNew mode = ${ptySetupInfo.setupMode}")
        synchronized(lock) {
            // Only a mode higher than the current one starts a new setup
            if (ptySetupInfo.setupMode <= setupMode) {
                PitayaLogger.i(
                    TAG,
                    "${ptySetupInfo.aid} Initialization TeldalixHostDefault multi-times"
                )
                callback.onResult(
                    false, PTYError(
                        null,
                        PTYErrorCode.INIT.code,
                        PTYErrorCode.INIT.code,
                        "Initialization multi-times",
                        null
                    )
                )
                return@synchronized
            }

            if (setupFailed) {
                callback.onResult(
                    false,
                    PTYError(null, PTYErrorCode.INIT.code, PTYErrorCode.INIT.code, "Host has setup failed. Skip", null)
                )
                return@synchronized
            }

            // Lite setup is refused while the crash mark file exists; other modes ignore the mark.
            if (ptySetupInfo.setupMode == PTYSetupMode.Lite &&
                File(getCrashMarkPath(context)).exists()
            ) {
                PitayaLogger.e(TAG, "Lite mode fuse")
                callback.onResult(false, PTYError(null, PTYErrorCode.INIT.code, PTYErrorCode.INIT.code, "Lite mode fuse", null))
                return@synchronized
            }

            // The mode is recorded before the task runs, so even if the asynchronous setup later
            // fails, a retry with the same mode is rejected above.
            setupMode = ptySetupInfo.setupMode
            val setupInfo = SetupInfo(context, ptySetupInfo)
            SetupInfoHolder.setupInfo = setupInfo
            // initRuntime runs on the caller's thread while lock is held, so logging and the work
            // queue exist before the task starts.
            initRuntime(context, setupInfo)
            Thread(
                TeldalixSetupTask(
                    this,
                    context,
                    setupInfo,
                    ptySetupInfo,
                    callback,
                    waitForResult
                ), "pty-setup"
            ).start()
        }
    }

    fun initRuntime(context: BaseApplication, setupInfo: SetupInfo) {
        if (alogInitialized) {
            return
        }
        alogInitialized = true
        AppContextHolder.setContext(context)
        PTYSettingsUtil.registerSettingsCallback(setupInfo.settingsCallback, true, setupInfo.aid)

        // Host log printer is configured from the "alog" settings
        val alogConfig = PTYSettingsUtil.getGlobalStableDict("alog", null, false)
        // A dict without "enabled" gives false and one without "level" gives 0 from the org.json
        // opt getters; level 7 is used only when the dict is missing or reading it throws.
        val alogEnabled = if (alogConfig != null) {
            try {
                alogConfig.optBoolean("enabled")
            } catch (e: Throwable) {
                false
            }
        } else {
            false
        }
        val alogLevel = if (alogConfig != null) {
            try {
                alogConfig.optInt("level")
            } catch (e: Throwable) {
                7
            }
        } else {
            7
        }
        // The host printer exists only when alog is enabled; otherwise PitayaLogger.init receives
        // null.
        var hostLogImpl: BDLogPrinter? = null
        if (alogEnabled) {
            hostLogImpl = BDLogPrinter(alogLevel)
        }
        // The logger is initialised with the context read back from AppContextHolder and is
        // skipped if that is null; with rootPath "/data/x" the logs go to
        // "/data/x/Teldalix/LOGS/hot" and "/data/x/Teldalix/LOGS/log".
        context.let { AppContextHolder.getContext() }?.let {
            PitayaLogger.init(
                hostLogImpl,
                it,
                setupInfo.rootPath + "/Teldalix/LOGS/hot",
                setupInfo.rootPath + "/Teldalix/LOGS/log"
            )
        }
        // getVMNum rewrites pyConcurrency in place, and the work queue is built with one more than
        // the result, e.g. 4 for a value of 3.
        setupInfo.pyConcurrency = setupInfo.getVMNum(setupInfo.pyConcurrency)
        ThreadPools.workQueue = NamedThreadPool(setupInfo.pyConcurrency + 1, "twq")

        val criticalNative = PTYSettingsUtil.getGlobalStableBoolean("critical_native", false)
        PitayaLogger.i(
            "CriticalNative",
            "enable:$criticalNative OS:${Build.VERSION.SDK_INT}"
        )
        // Only ever turns the flag on; a false setting never clears it.
        if (criticalNative) {
            CallCallbackInNative.criticalNativeEnabled = true
        }
    }

    /**
     * Path of the Lite-mode crash mark under the app's files directory; if filesDir is null,
     * Kotlin's nullable string plus yields a path starting with "null".
     */
    fun getCrashMarkPath(context: Context): String {
        return context.filesDir?.absolutePath + "/Teldalix/CFG/CRASH_MODE_MARK"
    }

    companion object {
        /**
         * Events are dropped when eventsEnabled is false, when SamplingGate.testMode is set (from
         * the "disable_applog" setting), or when the native filter rejects the name; a missing
         * native method is logged and swallowed, so callers never see UnsatisfiedLinkError.
         */
        fun dispatchEvent(host: TeldalixHostDefault, ptyApplogEvent: PTYApplogEvent) {
            if (!host.eventsEnabled) {
                return
            }

            if (SamplingGate.testMode) {
                return
            }

            if (TeldalixNativeInstance.filterEvent(ptyApplogEvent.eventName)) {
                try {
                    TeldalixNativeInstance.nativeOnEvent(
                        ptyApplogEvent.eventName,
                        ptyApplogEvent.args,
                        ptyApplogEvent.timestamp,
                        ptyApplogEvent.type.code
                    )
                } catch (e: UnsatisfiedLinkError) {
                    PitayaLogger.printException(e)
                }
            }
        }
    }

    /**
     * Monitor for setupHost; as a property initialiser it exists before any method can run, even
     * though it is declared last.
     */
    val lock = Object()
}
