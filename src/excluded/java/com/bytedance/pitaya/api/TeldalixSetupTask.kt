/*
 * Runs one host setup request on its own thread while holding the host's setupLock for the whole
 * run. It first rebuilds the SamplingGate configuration from the "performance_analyze" settings
 * and loads sub-modules. Only for the first task does it then wire the context, network, native
 * adapters and native logging. Unless that step produced an error, it initialises hardware when
 * the mode calls for it, picks a core and hands setup to it through an InjectWrapper around the
 * caller's callback. The thread then blocks on setupSignal, so the next queued task cannot start
 * until a permit is released.
 */
package com.bytedance.pitaya.api

import android.content.Context
import com.bytedance.pitaya.api.bean.PTYError
import com.bytedance.pitaya.api.bean.PTYErrorCode
import com.bytedance.pitaya.api.bean.PTYSetupInfo
import com.bytedance.pitaya.api.bean.PTYSetupMode
import com.bytedance.pitaya.feature.DBCreator
import com.bytedance.pitaya.feature.Hardware
import com.bytedance.pitaya.feature.UserProfile
import com.bytedance.pitaya.feature.uembedding.UEmbedding
import com.bytedance.pitaya.inner.api.bean.SetupInfo
import com.bytedance.pitaya.inner.impl.CoreDefaultImpl
import com.bytedance.pitaya.inner.impl.CoreProviderDefaultImpl
import com.bytedance.pitaya.jniwrapper.DefaultAdapter
import com.bytedance.pitaya.jniwrapper.DefaultMigrationAdapter
import com.bytedance.pitaya.jniwrapper.TeldalixNativeInstance
import com.bytedance.pitaya.log.PitayaLogger
import com.bytedance.pitaya.modules.SubModulesLoader
import com.bytedance.pitaya.network.NetworkCommon
import com.bytedance.pitaya.thirdcomponent.monitor.Monitor
import com.bytedance.pitaya.thirdcomponent.stddelegate.PitayaInnerServiceProvider
import com.bytedance.pitaya.util.BDLogPrinter
import com.bytedance.pitaya.util.PTYSettingsUtil
import org.json.JSONException
import app.sampling.SamplingGate
import context.holder.ContextHolder
import java.lang.ref.WeakReference

private const val TAG = "TeldalixInstance"

internal class TeldalixSetupTask(
    private val host: TeldalixHostDefault,
    private val context: Context,
    private val setupInfo: SetupInfo,
    private val ptySetupInfo: PTYSetupInfo,
    private val callback: PTYSetupCallback?,
    private val waitForResult: Boolean
) : Runnable {
    override fun run() {
        PitayaLogger.d(TAG, "Enter asyncSetupNew mode = ${ptySetupInfo.setupMode}")
        // Locked before the try so that finally only unlocks a lock this thread actually holds.
        host.setupLock.lock()
        try {
        PitayaLogger.d(TAG, "Run asyncSetupNew mode = ${ptySetupInfo.setupMode}")

        // The monitor service is optional; when none is registered the init call is skipped.
        val monitorService = PitayaInnerServiceProvider.getService(Monitor::class.java)
        monitorService?.init(
            ptySetupInfo,
            "YOUR_MONITOR_AID",
            "2.13.54.i18ntob-bugfix.5-r21e",
            context,
            "1",
            "https://telemetry.example/monitor/appmonitor/v2/settings",
            "https://telemetry.example/monitor/collect/"
        )

        // Every gate field is reset to its default before parsing, so a repeated setup starts from
        // empty collections and false or zero values instead of adding to the previous run's
        // entries.
        SamplingGate.pendingNames.clear()
        SamplingGate.allowList.clear()
        SamplingGate.trialList.clear()
        SamplingGate.denyList.clear()
        SamplingGate.forceList.clear()
        SamplingGate.statsByName.clear()
        SamplingGate.debugEnabled = false
        SamplingGate.testMode = false
        SamplingGate.sampleRateA = 0.0
        SamplingGate.sampleRateB = 0.0
        SamplingGate.initialized = false

        // When the dict is missing, the defaults just set stay in place.
        val q = PTYSettingsUtil.getGlobalStableDict("performance_analyze", null)
        if (q != null) {
            // Each key is parsed in its own try, so one malformed entry does not stop the rest;
            // names added before a JSONException stay in their collection.
            try {
                val arr = q.optJSONArray("disabled_modules")
                if (arr != null) {
                    for (i in 0 until arr.length()) {
                        SamplingGate.pendingNames.add(arr.getString(i))
                    }
                }
            } catch (e: JSONException) {
                PitayaLogger.simplePrintException("PerformanceConfig", e)
            }
            try {
                val arr = q.optJSONArray("run_disabled_business")
                if (arr != null) {
                    for (i in 0 until arr.length()) {
                        SamplingGate.trialList.add(arr.getString(i))
                    }
                }
            } catch (e: JSONException) {
                PitayaLogger.simplePrintException("PerformanceConfig", e)
            }
            try {
                val arr = q.optJSONArray("run_enabled_business")
                if (arr != null) {
                    for (i in 0 until arr.length()) { SamplingGate.allowList.add(arr.getString(i)) }
                }
            } catch (e: JSONException) {
                PitayaLogger.simplePrintException("PerformanceConfig", e)
            }
            try {
                val arr = q.optJSONArray("result_disabled_business")
                if (arr != null) {
                    for (i in 0 until arr.length()) { SamplingGate.forceList.add(arr.getString(i)) }
                }
            } catch (e: JSONException) {
                PitayaLogger.simplePrintException("PerformanceConfig", e)
            }
            try {
                val arr = q.optJSONArray("result_enabled_business")
                if (arr != null) {
                    for (i in 0 until arr.length()) { SamplingGate.denyList.add(arr.getString(i)) }
                }
            } catch (e: JSONException) {
                PitayaLogger.simplePrintException("PerformanceConfig", e)
            }
            try {
                // Each threshold becomes a pair with a zero second value, e.g. {"feed": 1.5} gives
                // statsByName["feed"] = (1.5, 0); a non-numeric value throws, and the keys after
                // it are skipped.
                val map = q.optJSONObject("business_dur_threshold")
                if (map != null) {
                    val it = map.keys()
                    while (it.hasNext()) {
                        val key = it.next()
                        SamplingGate.statsByName[key] = Pair(map.getDouble(key), 0)
                    }
                }
            } catch (e: JSONException) {
                PitayaLogger.simplePrintException("PerformanceConfig", e)
            }
            // "disable_init" sets debugEnabled, which below turns the one-time third-party setup
            // into an error result; "disable_applog" sets testMode, which makes dispatchEvent drop
            // every event.
            try { SamplingGate.debugEnabled = q.optBoolean("disable_init") } catch (e: JSONException) { PitayaLogger.simplePrintException("PerformanceConfig", e) }
            try { SamplingGate.testMode = q.optBoolean("disable_applog") } catch (e: JSONException) { PitayaLogger.simplePrintException("PerformanceConfig", e) }
            // optDouble returns NaN for a missing key, so a dict without "task_disable_rate"
            // leaves sampleRateA as NaN rather than the 0.0 set above; the same holds for
            // sampleRateB.
            try { SamplingGate.sampleRateA = q.optDouble("task_disable_rate") } catch (e: JSONException) { PitayaLogger.simplePrintException("PerformanceConfig", e) }
            try { SamplingGate.sampleRateB = q.optDouble("result_disable_rate") } catch (e: JSONException) { PitayaLogger.simplePrintException("PerformanceConfig", e) }
            try { SamplingGate.initialized = q.optBoolean("enable_json_optimise") } catch (e: JSONException) { PitayaLogger.simplePrintException("PerformanceConfig", e) }
        }
        SubModulesLoader.loadCallback = LoadSubModulesCallback()
        // A null or empty moduleList falls back to the default list of 16 modules.
        val effectiveModules = setupInfo.moduleList?.takeIf { it.isNotEmpty() } ?: listOf(
            "min_py", "min_py_op", "py_vm", "nn", "dt", "cv", "cv_numpy", "numpy",
            "debug", "tvm", "ue", "pnn", "nativeml", "ttnativeml", "cep", "ttp_policy"
        )
        PitayaLogger.d(TAG, "loadSubModules start: modules: $effectiveModules")
        SubModulesLoader.loadModules(context, effectiveModules)
        PitayaLogger.d(TAG, "loadSubModules finish ")

        var errorRes: PTYError? = null
        // setupStarted is set before the work, so a disabled or failing first run is not repeated
        // by later tasks.
        if (!host.setupStarted) {
            host.setupStarted = true
            com.bytedance.pitaya.log.PitayaLogger.i(
                TAG,
                "Setup thirdPart for aid ${setupInfo.aid}"
            )

            // Held weakly so this holder does not keep the context alive.
            ContextHolder.contextRef = WeakReference(context)
            // setupStarted is already true here, so a later task skips this whole block, leaves
            // errorRes null and goes on to core setup.
            if (SamplingGate.debugEnabled) {
                com.bytedance.pitaya.log.PitayaLogger.i(TAG, "Init is disabled by configuration")
                errorRes = PTYError(
                    null,
                    PTYErrorCode.INIT.code,
                    0,
                    "Init is disabled by configuration",
                    null
                )
            } else {
                NetworkCommon.init(
                    context,
                    setupInfo.aid,
                    setupInfo.settingsCallback,
                    null,
                    null
                )
                // The adapter is stored in CoreDefaultImpl before the native call, so it stays set
                // even when nativeSetAdapter throws UnsatisfiedLinkError.
                val adapter = DefaultAdapter()
                CoreDefaultImpl.defaultAdapter = adapter
                try {
                    TeldalixNativeInstance.nativeSetAdapter(
                        adapter,
                        DBCreator,
                        Hardware,
                        UserProfile(),
                        UEmbedding,
                        DefaultMigrationAdapter
                    )
                } catch (e: UnsatisfiedLinkError) {
                    PitayaLogger.printException(e)
                }
                val logImpl = PitayaLogger.logImpl
                // Only a BDLogPrinter carries native handles to pass on; with any other printer
                // this call is skipped.
                if (logImpl is BDLogPrinter) {
                    try {
                        TeldalixNativeInstance.nativeSetNativeLogImplAndFunAddr(
                            logImpl.nativeImpl,
                            logImpl.nativeFunc
                        )
                    } catch (e: UnsatisfiedLinkError) {
                        PitayaLogger.printException(e)
                    }
                }
                com.bytedance.pitaya.log.PitayaLogger.i(
                    TAG,
                    "Setup thirdPart finish for aid ${setupInfo.aid}"
                )
            }
        }

        // An error result goes straight to the callback, and the task ends without touching the
        // core or setupSignal.
        if (errorRes != null) {
            callback?.onResult(false, errorRes)
        } else {
            // Normal mode always initialises hardware here; Lite does so only when
            // "enable_hardware_lazy_init" is off, so Lite with the setting true skips it.
            if (ptySetupInfo.setupMode == PTYSetupMode.Normal || (ptySetupInfo.setupMode == PTYSetupMode.Lite && !PTYSettingsUtil.getGlobalStableBoolean("enable_hardware_lazy_init", false))) {
                Hardware.init()
            }

            // A provided core must be a CoreDefaultImpl; the cast throws otherwise, and finally
            // still releases setupLock.
            val coreImpl: CoreDefaultImpl = if (!host.useProvidedCore) {
                CoreDefaultImpl(true, setupInfo.aid)
            } else {
                CoreProviderDefaultImpl.getCore(setupInfo.aid) as CoreDefaultImpl
            }

            // The core reports through this wrapper, which holds the host and the caller's
            // callback.
            val innerCallback = InjectWrapper(
                host,
                context,
                setupInfo,
                callback,
                waitForResult,
                coreImpl
            )
            com.bytedance.pitaya.log.PitayaLogger.i(
                TAG,
                "Host setup for aid ${setupInfo.aid}"
            )
            coreImpl.setupInternal(setupInfo, innerCallback)
            // Blocks until a permit is released on setupSignal; setupLock stays held meanwhile, so
            // the next setup task waits as well.
            host.setupSignal.acquire()
        }
        } finally {
            // Runs on every exit, so an exception anywhere above still releases setupLock for
            // later tasks.
            host.setupLock.unlock()
        }
    }
}
