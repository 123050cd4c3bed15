/*
 * Links bitmask flags to request parameters and pulls their string values out of a Request.
 * filterByMask turns an integer mask into the enum entries whose bits are set. buildParams then
 * reads those entries' values from the fields of the given Request subtype into a map keyed by
 * each entry's mask in decimal. A parameter that a subtype does not handle, or that is null where
 * the code skips nulls, is left out of the map and is not stored as an empty value.
 */
package cyvidor

import org.json.JSONException
import org.json.JSONObject
import ttp.orbu.sdk.requestvalidator.Request

/**
 * Enum containing every available request parameter, each identified by a bitmask
 */
enum class RequestParam(val mask: Int) {
    /**
     * Each mask is a distinct power of two, from 1 up to 262144, so masks can be ORed together and
     * each one tested with and.
     */
    Host(1),
    Scheme(2),
    Port(4),
    Method(8),
    Path(16),
    FullUrl(32),
    DataFlowId(64),
    Header(128),
    QueryParams(256),
    RouterString(512),
    WebViewRuntime(1024),
    Sdk(2048),
    Function(4096),
    SdkParams(8192),
    SystemApi(16384),
    SystemParams(32768),
    LiveSei(65536),
    TargetApp(131072),
    /**
     * A new entry needs the next unused power of two, 524288. A reused bit would make filterByMask
     * match both entries.
     */
    Json(262144)
    ;

    /**
     * filterByMask(10) gives [Scheme, Method] in declaration order, a mask of 0 gives an empty
     * list, and bits above 262144 match nothing.
     */
    companion object {
        /**
         * A function to filter the RequestParam using bitmask
         * @param mask the given bitmask
         * @return [List] of RequestParam matching the mask
         */
        fun filterByMask(mask: Int) =
            values().toList().filter { (it.mask and mask) != 0 }

        /**
         * A function used to return a Map of [RequestParam] masks and their values found in the given [Request]
         * @param requestParams a [List] of [RequestParam] to be found in the given [Request]
         * @param request [Request] the given request
         * @return a [Map] of each [RequestParam]'s mask and its related value
         */
        @Throws(JSONException::class)
        fun buildParams(requestParams: List<RequestParam>, request: Request): Map<String, String> =
            LinkedHashMap<String, String>().also {
            // Entries follow the order of requestParams because the map is a LinkedHashMap. A
            // parameter listed twice overwrites its own key. Keys are masks as text; for example,
            // Path gives "16".
            when (request) {
                is Request.Http -> {
                    // When a null hits "?: return@forEach", the pair is never built, so only that
                    // parameter is skipped and the loop continues.
                    requestParams.forEach { param ->
                        Pair(param.mask.toString(),
                                    when (param) {
                                        // For HTTP requests, Host, Scheme, Port, Method and
                                        // QueryParams are skipped when their source is null, while
                                        // Path, FullUrl, DataFlowId and Header are always stored.
                                        Host -> request.lazyPayload.value.method ?: return@forEach
                                        Scheme -> request.lazyPayload.value.query ?: return@forEach
                                        Port -> request.lazyPayload.value.statusCode?.toString() ?: return@forEach
                                        Method -> request.method ?: return@forEach
                                        Path -> request.lazyPayload.value.path
                                        FullUrl -> request.url
                                        DataFlowId -> request.dataFlowId.toString()
                                        // Pairs every key with each of its values; for example,
                                        // {a=[1, 2], b=[3]} gives "a:1,a:2,b:3".
                                        Header -> request.lazyPayload.value.parameters.toQueryString(",", ":")
                                        QueryParams -> request.lazyPayload.value.headers?.toQueryString("&", "=")
                                            ?: return@forEach
                                        else -> return@forEach
                                    })
                            .also { (key, value) -> it[key] = value }
                    }
                }
                is Request.SDK -> {
                    requestParams.forEach { param ->
                        Pair(param.mask.toString(),
                                    when (param) {
                                        Sdk -> request.sdkDescriptor
                                        Function -> request.methodName
                                        // Null params are skipped; otherwise the value is their
                                        // JSON text.
                                        SdkParams -> request.params?.toJsonString() ?: return@forEach
                                        DataFlowId -> request.dataFlowId.toString()
                                        else -> return@forEach
                                    })
                            .also { (key, value) -> it[key] = value }
                    }
                }
                is Request.WebRouter -> {
                    requestParams.forEach { param ->
                        Pair(param.mask.toString(),
                                    when (param) {
                                        RouterString -> request.routerString ?: return@forEach
                                        WebViewRuntime -> request.webviewRuntime ?: return@forEach
                                        DataFlowId -> request.dataFlowId.toString()
                                        // A null url is stored as an empty string, so FullUrl is
                                        // always present here, unlike RouterString and
                                        // WebViewRuntime.
                                        FullUrl -> request.url ?: ""
                                        else -> return@forEach
                                    })
                            .also { (key, value) -> it[key] = value }
                    }
                }
                is Request.SystemAPI -> {
                    requestParams.forEach { param ->
                        Pair(param.mask.toString(),
                                    when (param) {
                                        Function -> request.methodName
                                        SystemApi -> request.className
                                        SystemParams -> request.params?.toJsonString() ?: return@forEach
                                        DataFlowId -> request.dataFlowId.toString()
                                        else -> return@forEach
                                    })
                            .also { (key, value) -> it[key] = value }
                    }
                }
                is Request.AppToApp -> {
                    requestParams.forEach { param ->
                        Pair(param.mask.toString(),
                                    when (param) {
                                        DataFlowId -> request.dataFlowId.toString()
                                        // Both values are always stored: a missing app name
                                        // becomes an empty string and missing shared data becomes
                                        // "{}".
                                        TargetApp -> request.targetAppName ?: ""
                                        Json -> (request.sharedData ?: JSONObject()).toString()
                                        else -> return@forEach
                                    })
                            .also { (key, value) -> it[key] = value }
                    }
                }
                is Request.LiveSEI -> {
                    requestParams.forEach { param ->
                        Pair(param.mask.toString(),
                                    when (param) {
                                        LiveSei -> {
                                            // Produces the text of a JSON object with a single
                                            // key; for example, key "k" with a null value gives
                                            // {"k":""}.
                                            JSONObject().apply {
                                                put(request.seiKey, request.seiValue ?: "")
                                            }.toString()
                                        }
                                        DataFlowId -> request.dataFlowId.toString()
                                        else -> return@forEach
                                    })
                            .also { (key, value) -> it[key] = value }
                    }
                }
                is Request.Configuration, is Request.Gecko, is Request.PreDefinedFlow,
                is Request.LiveVideo, is Request.LiveAudio -> requestParams.forEach { param ->
                    Pair(param.mask.toString(),
                                when (param) {
                                    // These request types give only DataFlowId, and every other
                                    // requested parameter is skipped.
                                    DataFlowId -> request.dataFlowId.toString()
                                    else -> return@forEach
                                })
                        .also { (key, value) -> it[key] = value }
                }
            }
        }
    }

}

/**
 * Joins every value as its own key-value pair, for example {a=[1, 2]} with "&" and "=" gives
 * "a=1&a=2". (Written for buildParams; the first commit lacks it.)
 */
private fun Map<String, List<String>>.toQueryString(separator: String, keyValueSeparator: String): String =
    entries.flatMap { (key, values) -> values.map { "$key$keyValueSeparator$it" } }.joinToString(separator)
