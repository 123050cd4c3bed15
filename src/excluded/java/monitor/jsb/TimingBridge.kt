/*
 * Routes timing calls from a view session to handlers chosen by method name. registerHandlers must
 * run for a session first; dispatch then looks up that session's map, picks the handler for
 * "method" and passes it the "params" value and a callback. The map holds its session keys weakly,
 * so a session's handlers go away once the session itself is collected.
 */
package monitor.jsb

import com.bytedance.android.monitorV2.base.MonitorViewSession
import com.bytedance.android.monitorV2.experiment.HybridMonitorSetting
import com.bytedance.android.monitorV2.lynx.jsb.LynxViewMonitorModule
import monitor.bridge.MarkHandler
import monitor.bridge.MetricHandler
import monitor.bridge.PageStageHandler
import monitor.bridge.TracingSessionHandler
import org.json.JSONObject
import java.util.WeakHashMap

object TimingBridge {

    @JvmField
    val handlersBySession = WeakHashMap<MonitorViewSession<*>, Map<String, BridgeHandler>>()

    @JvmField
    val defaultCallback: BridgeCallback = object : BridgeCallback {
        override fun onFailure(result: String) {}
        override fun onSuccess() {}
    }

    @JvmStatic
    fun dispatch(viewSession: MonitorViewSession<*>, params: JSONObject, callback: LynxViewMonitorModule.TimingCallback?) {
        // runCatching swallows any exception from the lookup or the handler, so the caller never
        // sees one; the inline lambda's return exits dispatch.
        runCatching {
            // With tracing off nothing is dispatched, including the underscore variants that were
            // registered anyway.
            if (!HybridMonitorSetting.SparkTracing.isEnabled()) return
            val method = params.optString("method")
            if (method.isNullOrEmpty()) return
            // An unregistered session or unknown method does nothing; a null callback is replaced
            // by defaultCallback, which ignores both outcomes.
            handlersBySession[viewSession]?.get(method)?.handle(params.opt("params"), callback ?: defaultCallback)
        }
    }

    @JvmStatic
    fun registerHandlers(viewSession: MonitorViewSession<*>) {
        // A repeat call keeps the first map, so whether setJSBInfos exists depends on the setting
        // at first registration.
        if (handlersBySession[viewSession] != null) return

        val handlers = mutableMapOf<String, BridgeHandler>()
        handlers["timing.mark"] = MarkHandler(viewSession, false)
        handlers["timing.setAttribute"] = TracingSessionHandler(viewSession, false)
        handlers["timing.setMetric"] = MetricHandler(viewSession, false)
        // Underscored names get the same handler types, built with true instead of false.
        handlers["timing._mark"] = MarkHandler(viewSession, true)
        handlers["timing._setAttributes"] = TracingSessionHandler(viewSession, true)
        handlers["timing._setMetric"] = MetricHandler(viewSession, true)
        if (HybridMonitorSetting.SparkTracing.isEnabled()) {
            handlers["timing.setJSBInfos"] = PageStageHandler(viewSession)
        }
        handlersBySession[viewSession] = handlers
    }
}
