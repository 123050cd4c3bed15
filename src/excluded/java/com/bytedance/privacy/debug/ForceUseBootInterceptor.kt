package com.bytedance.privacy.debug

import android.net.Uri

import com.bytedance.retrofit2.l0_2

import hq.c_2

import kq.a_2

import org.json.JSONObject

class ForceUseBootInterceptor : a_2 {

    override fun intercept(chain: a_2.a_3): l0_2<*> {
        val requestBuilder = c_2.a_2(chain.request())
        runCatching {
            // A null or malformed config throws inside runCatching, leaving the request unchanged.
            val jsonObj = JSONObject(ComplianceDebugTool.tncConfig ?: "")
            // Only the first dispatch action is read; strategy_info maps original hosts to
            // replacements.
            val strategy =
                jsonObj.optJSONObject("data")?.optJSONArray("melveren_dispatch_actions")
                    ?.optJSONObject(0)?.optJSONObject("param")
                    ?.optJSONObject("strategy_info")
            val host = Uri.parse(chain.request().b).host
            if (host != null) {
                strategy?.optString(host)?.apply {
                    if (length > 0) {
                        // replace swaps every occurrence of the host text in the URL string.
                        requestBuilder.b(chain.request().b.replace(host, this))
                        println("AppLaunch-NetInterceptorAppLaunch-NetInterceptor replace host $host to $this")
                    }
                }
            }
        }
        return chain.a(requestBuilder.a())
    }

    companion object

}
