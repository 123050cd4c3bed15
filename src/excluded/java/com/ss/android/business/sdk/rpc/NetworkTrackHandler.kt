/*
 * Builds a stability tracking event from each finished RPC and reports it on a background task.
 * Only requests to one host are reported, and the event combines HTTP status, timing, a log id
 * header, request ids, the RPC error and any parsed base response.
 */
package com.ss.android.business.sdk.rpc

import android.net.Uri
import com.welsato.common.track.LogParams
import com.welsato.h.comm_base.proto.PB_Base
import com.ss.android.common.utility.extension.runAsync
import com.ss.commonbusiness.context.track.TrackReporter
import qs.FontWeightConstants
import qs.FormulaNodes
import rpcutil.isRpcSuccess

class NetworkTrackHandler: RpcResultHandler() {
    override fun handleResult(resp: PB_Base.BaseResp?, result: FormulaNodes, request: FontWeightConstants) {
        val url = Uri.parse(request.url)
        // Requests to any other host return before any async work is queued.
        if (url.host != "api.service.example") {
            return
        }
        runAsync({
            LogParams().apply {
                put("type", "request")
                put("scene", url.path)

                val httpStatusCode = result.statusCode
                val rpcErrorInfo = result.rpcError
                val rpcErrCode = rpcErrorInfo?.code

                // A result counts as a network error unless its status is 200, falls in 400..599,
                // or is 0 with one of the two listed RPC codes. For example, 302 gives 1 and 404
                // gives 0.
                fun isRpcError() =
                    !(httpStatusCode == 200 || httpStatusCode in 400..599 || (httpStatusCode == 0 && (rpcErrCode == 987654321 || rpcErrCode == 987654324)))
                put("is_network_error", if (isRpcError()) 1 else 0)
                put("http_code", result.statusCode)
                put("http_msg", result.statusMessage)

                // The header name is matched without regard to case, and missing headers give
                // null.
                put("log_id", result.headers?.entries?.firstOrNull { it.key.equals("X-Tt-Logid", true) }?.value)
                put("duration", result.endTime - result.startTime)

                put("ehi_request_id", request.header.values["ehi-request-id"])
                put("rpc_error_code", rpcErrCode)
                put("rpc_request_id", rpcErrorInfo?.requestId)
                put("rpc_error_msg", rpcErrorInfo?.toString())

                // Status and error fields are added only when a base response was parsed, with
                // status 0 on success and 1 otherwise.
                resp?.let { response ->
                    put("status", if (isRpcSuccess(response)) 0 else 1)
                    put("error_code", response.error?.code)
                    put("error_message", response.error?.eMessage)
                }
            }.also { TrackReporter.track("dev_feature_stability", it, withCommon = true) }
        }, null)
    }

}
