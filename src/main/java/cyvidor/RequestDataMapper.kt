/*
 * Turns a validator request into a map of its fields by request kind, then merges in the shared
 * extraData map. Each conversion is timed under "Request.dataMap".
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.Request

object RequestDataMapper {
    /**
     * Shared mutable map merged into every data map; each entry becomes one top-level key, and
     * null or empty adds nothing.
     */
    var extraData: Map<String, Map<String, String>>? = null

    fun Request.getDataMap(): Map<String, Any?> {
        val startTime = ProfilingPerfUtils.getInstance().startTimer()
        val resultData = buildRequestMap(this)
        // Map plus lets extraData win on key collisions, e.g. an extraData key "url" replaces the
        // Http request's url.
        return (extraData?.takeIf { it.isNotEmpty() }?.let {
            resultData + it
        } ?: resultData).also {
            ProfilingPerfUtils.getInstance().recordTiming("Request.dataMap", startTime)
        }
    }

    fun buildRequestMap(request: Request): Map<String, Any?> {
        // Configuration, predefined-flow, Gecko and live kinds contribute no fields; a null
        // AppToApp sharedData becomes an empty map.
        return when (request) {
            is Request.Configuration,
            is Request.PreDefinedFlow,
            is Request.Gecko,
            is Request.LiveVideo,
            is Request.LiveAudio,
            is Request.LiveSEI -> emptyMap()

            is Request.Http -> mapOf(
                "url" to request.url,
                "method" to request.method,
                "headers" to request.headers
            )

            is Request.WebRouter -> mapOf(
                "routerString" to request.routerString,
                "webviewRuntime" to request.webviewRuntime,
                "url" to request.url
            )

            is Request.AppToApp -> mapOf(
                "targetAppName" to request.targetAppName,
                "sharedData" to request.sharedData?.toMap().orEmpty(),
            )

            is Request.SystemAPI -> mapOf(
                "className" to request.className,
                "methodName" to request.methodName,
                "params" to request.params
            )

            is Request.SDK -> mapOf(
                "sdkDescriptor" to request.sdkDescriptor,
                "methodName" to request.methodName,
                "params" to request.params
            )
        }
    }
}
