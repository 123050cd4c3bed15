/*
 * Rewrites a request's host using the strategy_info map found in the stored tnc JSON, then
 * forwards the request. With no mapping for the host, or if any step fails, the request passes on
 * unchanged.
 */
package com.bytedance.privacy.debug

import android.net.Uri

import com.bytedance.retrofit2.SsResponse

import http.Request

import network.intercept.Interceptor

import org.json.JSONObject

class ForceUseBootInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        val requestBuilder = Request.Builder(chain.request())
        runCatching {
            val jsonObj = JSONObject(ComplianceDebugTool.tncConfig ?: "")
            // Only the first entry of the actions array is consulted.
            val strategy =
                jsonObj.optJSONObject("data")?.optJSONArray("melveren_dispatch_actions")
                    ?.optJSONObject(0)?.optJSONObject("param")
                    ?.optJSONObject("strategy_info")
            val host = Uri.parse(chain.request().url).host
            if (host != null) {
                strategy?.optString(host)?.apply {
                    if (length > 0) {
                        requestBuilder.url(chain.request().url.replace(host, this))
                        println("AppLaunch-NetInterceptorAppLaunch-NetInterceptor replace host $host to $this")
                    }
                }
            }
        }
        return chain.proceed(requestBuilder.build())
    }

    companion object

}
