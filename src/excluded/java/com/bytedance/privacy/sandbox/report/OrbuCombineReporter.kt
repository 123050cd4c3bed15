package com.bytedance.privacy.sandbox.report

import com.bytedance.privacy.sandbox.SandboxManager
import com.jalnemex.core.api.ITTKOrbuRequest
import com.jalnemex.core.mob.ITTKEventReport
import org.json.JSONObject
import java.util.HashMap

object OrbuCombineReporter: ITTKEventReport {
    override fun onError(t: Throwable) {
        SandboxManager.config?.log?.e("Sandbox_LOG-OrbuCombineReporter", "OrbuCombineReporter onError -> $t")
    }

    override fun onTTKRequest(request: ITTKOrbuRequest<*>, hasDataFlowId: Boolean) {

    }

    /**
     * Never drops here. Sampling happens in onEvent instead.
     */
    override fun hitSampleDrop(eventName: String): Boolean {
        return false
    }

    override fun onEvent(eventName: String, params: JSONObject?) {
        // With no model config, or no sample rate config, the event is dropped.
        val model = SandboxManager.config?.sandboxSettingsModel?.sandboxModelConfig?.invoke() ?: return
        val sampleRate: Int = model.sampleRate?.let {
            // pns_sandbox_intercept has its own rate. Every other event uses the default rate.
            when (eventName) {
                "pns_sandbox_intercept" -> it.pnsInterceptSampleRate
                else -> it.default
            }
        } ?: return
        if (!SandboxReportUtils.shouldReport(sampleRate)) {
            return
        }

        @Suppress("UNCHECKED_CAST")
        SandboxManager.config?.report?.onEvent(eventName, json2Map(params) as HashMap<String, Any>?)
        SandboxManager.config?.log?.d("Sandbox_LOG-OrbuCombineReporter", "OrbuCombineReporter onEvent -> eventName=$eventName, params=$params")
    }

    /**
     * A null JSON yields a null map rather than an empty one. Values are copied as org.json
     * returns them, so a JSON null stays JSONObject.NULL.
     */
    private fun json2Map(params: JSONObject?): HashMap<String, Any?>? {
        if (params == null) return null
        val map = HashMap<String, Any?>()
        val keys = params.keys()
        var key: String
        while (keys.hasNext()) {
            key = keys.next()
            map[key] = params.get(key)
        }
        return map
    }
}
