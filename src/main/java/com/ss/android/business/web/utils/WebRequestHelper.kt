/*
 * Sends a request through GeneralService and reports the outcome to a three-argument callback: a
 * success flag, the response map and an error text. The method chooses the call: GET has one entry
 * point, and POST has one for form-urlencoded bodies and another for every other body; any other
 * method fails at once. Unless skipShare is set, a successful response is also passed to
 * LynxShareDataService.onFetchGet along with the caller's url and params. generateResponse turns a
 * response map into a JSONObject that carries status 200.
 */
package com.ss.android.business.web.utils

import bridge.BooleanStringCallback
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.service.GeneralService
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.service.lynx.share.LynxShareDataService
import com.bytedance.rpc.callback.RpcCallback
import org.json.JSONException
import org.json.JSONObject

/**
 * 请求接口，并且进行分享
 */
internal object WebRequestHelper {

  fun sendRequest(
    method: String,
    url: String,
    headers: Map<String, Any?>?,
    params: Map<String, Any?>?,
    skipShare: Boolean,
    callBack: BooleanStringCallback<Boolean, HashMap<String, Any?>?, String?, Unit>
  ) {
    // check required params and return error message
    if (url.isEmpty() || method.isEmpty()) {
      // Failures are reported through the callback, not thrown, and these messages begin with a
      // space.
      callBack.invoke(false, null, " url or method can not be empty")
      return
    }

    val realParams = HashMap<String, Any?>()
    val requestHeaders = HashMap<String, String>()
    var contentType: String? = null
    // Header values are converted with toString, so a null value is sent as "null".
    headers?.entries?.forEach {
      requestHeaders[it.key] = it.value.toString()
      // The match is case-sensitive, so a header keyed "content-type" leaves contentType null.
      if ("Content-Type" == it.key) {
        contentType = it.value.toString()
      }
    }
    // Params are copied into a new map before the call; a null or empty params map leaves that
    // copy empty.
    if (params?.isNotEmpty() == true) {
      realParams.putAll(params)
    }
    // uppercase lets "get" or "Post" match, while "put" falls through to the else branch.
    when (method.uppercase()) {
      "GET" ->
        GeneralService.c(
          url,
          realParams,
          requestHeaders,
          object : RpcCallback<Any?> {
            override fun onSuccess(data: Any?) {
              // The callback runs before sharing, and sharing receives the caller's original
              // params, not the copy.
              callBack.invoke(true, data as HashMap<String, Any?>, null)
              if (!skipShare) {
                LynxShareDataService.onFetchGet(data, url, params)
              }
            }

            override fun onError(error: RpcException) {
              // A null error message is sent as the text "null".
              callBack.invoke(false, null, error.message.toString())
            }
          }
        )
      "POST" ->
        if (contentType?.startsWith("application/x-www-form-urlencoded") == true) {
          GeneralService.a(
            url,
            realParams,
            requestHeaders,
            object : RpcCallback<Any?> {
              override fun onSuccess(data: Any?) {
                callBack.invoke(true, data as HashMap<String, Any?>, null)
                if (!skipShare) {
                  LynxShareDataService.onFetchGet(data, url, params)
                }
              }

              override fun onError(error: RpcException) {
                callBack.invoke(false, null, error.message.toString())
              }
            }
          )
        } else {
          GeneralService.d(
            url,
            realParams,
            requestHeaders,
            object : RpcCallback<Any?> {
              override fun onSuccess(data: Any?) {
                callBack.invoke(true, data as HashMap<String, Any?>, null)
                if (!skipShare) {
                  LynxShareDataService.onFetchGet(data, url, params)
                }
              }

              override fun onError(error: RpcException) {
                callBack.invoke(false, null, error.message.toString())
              }
            }
          )
        }
      else -> callBack.invoke(false, null, " method $method is not supported")
    }
  }

  /**
   * Convenience overload with skipShare false, so successful responses are always shared.
   */
  fun sendRequest(
    method: String,
    url: String,
    headers: Map<String, Any?>?,
    params: Map<String, Any?>?,
    callBack: BooleanStringCallback<Boolean, HashMap<String, Any?>?, String?, Unit>
  ) {
    sendRequest(method, url, headers, params, false, callBack)
  }

  @Throws(JSONException::class)
  fun generateResponse(response: HashMap<String, Any?>): JSONObject {
    val rawData = JSONObject()
    // status is put first, so a response key named status replaces the 200.
    rawData.put("status", 200)
    ExtensionUtils.runSafely({
      response.forEach { (key, value) -> rawData.put(key, value) }
    }, null)
    return rawData
  }
}
