/*
 * Builds category, metric and extra JSON objects from the parameters map, converting each value
 * through the session's toJsonValue. It then reports them as a "pns_network" event to the
 * IEventMonitor obtained from the service locator. Category is filled from
 * NetworkEventSession.categoryKeys plus a regression-test flag, an SDK version and two signal
 * values, and extra is filled from extraKeys. When a test inventory config exists and the audit
 * service is enabled, the same three objects also go to that service before the monitor call.
 */
package com.bytedance.helios.network.session

import app.services2.ServiceLocator

import com.bytedance.helios.network.NetworkComponent
import com.bytedance.pumbaa.audit.api.OpenAuditService
import com.bytedance.pumbaa.common.business.SignalCenter
import com.bytedance.pumbaa.common.interfaces.IEventMonitor

import org.json.JSONObject

class EventReportTask(
    val session: AccountConfigSnapshot<*, *>,
    val parameters: Map<String, Any?>
) :
    Runnable {

    override fun run() {
        val monitor = ServiceLocator.Default.getService(IEventMonitor::class.java)
        val category = fillCategory(JSONObject())
        val metric = fillMetric(JSONObject())

        val extra = JSONObject()
        // A key missing from parameters still reaches toJsonValue, as null.
        for (key in NetworkEventSession.extraKeys) {
            val value = parameters[key]
            extra.put(key, session.toJsonValue(value))
        }

        if (NetworkComponent.isOffLineEnv()) {
            val bugSyncKey = JSONObject().apply {
                put("category", category)
                put("metric", metric)
                put("extra", extra)
            }
            bugSyncKey.toString()
        }
        if (NetworkComponent.getTestInventoryConfig() != null) {
            OpenAuditService.getInstance().let {
                if (it.isEnabled()) {
                    it.providerNetwork(category, metric, extra)
                }
            }
        }

        monitor.monitorEvent("pns_network", category, metric, extra)
    }

    private fun fillMetric(jsonObject: JSONObject) = jsonObject.apply {
        val metricKeys = setOf<String>()
        for (key in metricKeys) {
            jsonObject.put(key, session.toJsonValue(parameters[key]))
        }
    }

    private fun fillCategory(jsonObject: JSONObject): JSONObject {
        // Falls back to false when there is no common proxy, no getter map or no entry for this
        // key.
        val isRegressionTest = NetworkComponent.getCommonProxy()?.sceneStatusGetter?.get("is_regression_test")?.invoke() ?: false
        for (key in NetworkEventSession.categoryKeys) {
            val value = parameters[key]
            jsonObject.put(key, session.toJsonValue(value))
        }
        // This is written after the key loop, so it replaces any "is_regression_test" value copied
        // from parameters.
        jsonObject.put("is_regression_test", session.toJsonValue(isRegressionTest))
        jsonObject.put("sdk_version", "5.10.0-rc.4-sample")
        jsonObject.put("ixnevik_app_version", SignalCenter.getSignalValue("ixnevik_app_version"))
        jsonObject.put("ixnevik_version_code", SignalCenter.getSignalValue("ixnevik_version_code"))
        return jsonObject
    }


}
