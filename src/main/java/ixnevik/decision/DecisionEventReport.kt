/*
 * Runs off the calling thread to summarize one decision event. It gathers the API ids, sources and
 * check modes of all requests in the event and decides whether they count as the same API. It then
 * sends a JSON record plus per-step cost times to the configured event monitor. Nothing is sent
 * when PdpConfig.proxy or its eventMonitor is null, and any Throwable is printed rather than
 * thrown.
 */
package ixnevik.decision

import decision.PdpConfig
import org.json.JSONObject
import pdp.request.DecisionEvent

class DecisionEventReport(
    private val event: DecisionEvent,
    private val stack: Throwable
) : Runnable {

    override fun run() {
        try {
            // apiSet drops duplicate ids, while sources and checkModes keep every entry in request
            // order.
            val apiSet = mutableSetOf<Int>()
            val sources = mutableListOf<String>()
            val checkModes = mutableListOf<String>()
            event.requestInfoList.forEach {
                apiSet.add(it.apiId)
                sources.add(it.source)
                it.checkConfigs?.forEach { checkConfig ->
                    checkModes.add(checkConfig.checkMode.name)
                }
            }
            // True for one distinct id, or when the id set equals one of DecisionMonitor.apiGroups
            // as a whole; {102600, 102601} gives true, but {102600, 240004} gives false.
            val isApiSame =
                (apiSet.size == 1) || DecisionMonitor.apiGroups.contains(apiSet)

            // Requests coming only from "guard" are not reported
            if (sources.size != 1 || !sources.contains("guard")) {

                val paramsJson = JSONObject()
                paramsJson.put("source", event.currentRequest.source)
                paramsJson.put("apiId", event.currentRequest.apiId)
                paramsJson.put("checkModes", checkModes)
                paramsJson.put("code", event.result?.code)
                paramsJson.put("msg", event.result?.msg)
                paramsJson.put("isIntercepted", event.intercepted)
                paramsJson.put("interceptorName", event.interceptorName)
                paramsJson.put("isApiSame", isApiSame)
                paramsJson.put("apiList", apiSet)
                paramsJson.put("sourceList", sources)
                paramsJson.put("executedRule", event.result?.rulerResult != null)

                // Each costTimeRecords entry becomes one field; a null map leaves the object
                // empty.
                val cost = JSONObject()
                event.costTimeRecords?.entries?.forEach {
                    cost.put(it.key, it.value)
                }

                PdpConfig.proxy?.eventMonitor?.monitorEvent(
                    "ixnevik_pdp_decision_event",
                    paramsJson,
                    cost,
                    null
                )
            }

            val paramsMap = mutableMapOf<String, String?>()
            paramsMap["source"] = event.currentRequest.source
            paramsMap["apiId"] = event.currentRequest.apiId.toString()
            paramsMap["checkModes"] = checkModes.toString()
            paramsMap["code"] = event.result?.code.toString()
            paramsMap["msg"] = event.result?.msg ?: ""
            paramsMap["isIntercepted"] = event.intercepted.toString()
            paramsMap["interceptorName"] = event.interceptorName.toString()
            paramsMap["isApiSame"] = isApiSame.toString()
            paramsMap["apiList"] = apiSet.toString()
            paramsMap["sourceList"] = sources.toString()
            paramsMap["executedRule"] = (event.result?.rulerResult != null).toString()
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }
}
