/*
 * Turns the callback-based WebRequestHelper.sendRequest into suspend functions that POST a request
 * object as JSON. Each call serialises the request with Gson, converts that JSON into a map for
 * params, and resumes the coroutine from the callback. getResponseString2Pb reports failure inside
 * a ResponseResult, while getResponseString throws.
 */
package com.ss.android.business.web.utils

import com.welsato.h.ei_activity.proto.PB_EI_Activity
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.safeCall
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.service.lynx.share.toPb
import app.business.ResponseResult
import com.ss.android.business.web.utils.WebRequestHelper.sendRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

object JsonPbRequest {
    @JvmField
    val headers: Map<String, Any> =
        mapOf("Content-Type" to "application/json")

    suspend fun getResponseString2Pb(
        routes: String,
        pbRequest: Any,
        clazz: Class<*>
    ): ResponseResult<Any?> {
        return suspendCancellableCoroutine { continuation ->
            val url = "https://api.example$routes"
            // params may be null, since safeCall is given null as its second argument.
            val params = safeCall({ JsonConvertUtils.jsonToMap(JSONObject(GsonUtils.toJsonString(pbRequest))) }, null)
            sendRequest(
                "POST",
                url,
                headers,
                params
            ) { isSuccess, resultMap, _ ->
                if (continuation.isActive) {
                    // The isActive guard above means a callback that arrives after cancellation
                    // resumes nothing. On success, toPb decodes the map into clazz, and the raw
                    // JSON text is kept alongside the model.
                    if (isSuccess) {
                        val responseModel =
                            resultMap?.toPb(clazz)
                        JSONObject(resultMap).let {
                            continuation.resume(ResponseResult(it.toString(), responseModel, true))
                        }
                    } else {
                        continuation.resume(
                            ResponseResult("", null, false)
                        )
                    }
                }
            }
        }
    }

    suspend fun getResponseString(req: PB_EI_Activity.GetCommonActivityConfigReq) : String {
        return suspendCancellableCoroutine { continuation ->
            val params = safeCall({ JsonConvertUtils.jsonToMap(JSONObject(GsonUtils.toJsonString(req))) }, null)

            sendRequest(
                "POST",
                "https://api.example/ehi/activity/common_activity/config",
                headers,
                params
            ) { isSuccess, resultMap, _ ->
                if (continuation.isActive) {
                    if (isSuccess) {
                        continuation.resume(
                            JSONObject(resultMap).toString()
                        )
                    } else {
                        // Unlike getResponseString2Pb, a failure reaches the caller as an
                        // exception instead of a false flag.
                        continuation.resumeWithException(Throwable("error in getResponseString"))
                    }
                }
            }
        }
    }
}
