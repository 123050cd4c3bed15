/*
 * Changes outgoing requests for debug server environments by adding PPE or BOE marker headers and
 * an X-TT-ENV header. When BOE is on, it also rewrites configured hosts to plain-HTTP addresses. A
 * request passes through untouched when its URL contains any targetHosts entry, or when neither
 * flag is on. Both flags and the rewrite map are read once at construction, so later debug or
 * config changes do not reach an existing instance.
 */
package com.ss.android.business.sdk.intercept

import com.bytedance.retrofit2.SsResponse
import com.ss.android.common.utility.extension.isValidHost
import com.ss.android.service.debug.IDebugService
import config.ConfigManager
import network.intercept.Interceptor
import network.intercept.RealInterceptorChain
import http.Header
import http.Request
import app.servicelocator.ServiceLocator

class EnvRoutingInterceptor : Interceptor {

    /**
     * Entries are matched as substrings anywhere in the URL, so entries without a scheme match
     * under any scheme.
     */
    val targetHosts: List<String> = listOf(
        "https://teldalix-sg.video.example",
        "https://mon.sdk.example",
        "https://i.sdk.example",
        "imcloud-sg.img.example",
        "https://share-sg.sdk.example",
        "ehi-va.app.example",
        "ehi-sg.app.example",
        "lf19-sourcecdn-tos.cdn.example",
        "lf16-sourcecdn-tos.cdn.example",
        "lf16-scmcdn-ehi.app.example",
        "sf16-scmcdn-ehi.app.example",
    )

    val hostRewriteMap: Map<String, String> = mutableMapOf<String, String>().apply {
        val valid = ConfigManager.instance.galoisHost
        if (valid != null) {
            val host = valid.takeIf { it.isValidHost() }
            if (host != null) {
                this["https://api-sg.ai.example"] = "http://$host"
                this["https://$host"] = "http://$host"
            }
        }
    }

    /**
     * Under BOE, URLs containing one of these get neither X-Use-Boe nor X-TT-ENV; the PPE branch
     * ignores this list.
     */
    val boeExemptUrls: List<String> =
        arrayListOf(
            "https://log.collector.example",
            "reckon-teldalix-us/release/module/model_hub"
        )

    val boeEnabled = ServiceLocator.get(IDebugService::class.java, "com/ss/android/service/debug/IDebugService").isBoeEnabled()

    val ppeEnabled = ServiceLocator.get(IDebugService::class.java, "com/ss/android/service/debug/IDebugService").isPpeEnabled()

    /**
     * Adds BOE/PPE environment headers and rewrites debug hosts, except for the target hosts.
     */
    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        val realChain = chain as RealInterceptorChain
        val original = realChain.request
        var url = original.url

        if (targetHosts.any { it in url }) {
            return realChain.proceed(original)
        }

        if (!boeEnabled && !ppeEnabled) {
            return realChain.proceed(original)
        }
        val builder = Request.Builder(original)
        val oldHeaders = original.headers
        val envHeader = ServiceLocator.get(IDebugService::class.java, "com/ss/android/service/debug/IDebugService").envHeader
        // PPE wins when both flags are on, so X-Use-Boe is never added alongside X-USE-PPE.
        // Headers are added to a copy, leaving the original list unchanged. A request whose header
        // list is null keeps a null list and gets no environment headers.
        val newHeaders: List<Header>? = if (ppeEnabled) {
            if (oldHeaders != null) {
                ArrayList(oldHeaders).also { h ->
                    h.add(Header("X-USE-PPE", "1"))
                    if (envHeader.isNotEmpty()) {
                        h.add(Header("X-TT-ENV", envHeader))
                    }
                }
            } else null
        } else if (boeEnabled) {
            if (oldHeaders != null) {
                ArrayList(oldHeaders).also { h ->
                    val isBoeRequired = boeExemptUrls.any { it in url }
                    if (!isBoeRequired) {
                        // BOE 开关
                        if (!url.contains("ejcjvp0zxf", ignoreCase = false)) {
                            h.add(Header("X-Use-Boe", "1"))
                        }
                        if (envHeader.isNotEmpty()) {
                            h.add(Header("X-TT-ENV", envHeader))
                        }
                    }
                }
            } else null
        } else oldHeaders

        builder.headers = newHeaders

        // Host rewriting depends only on BOE, so it also happens when PPE chose the headers.
        if (boeEnabled) {
            val patternToReplace = hostRewriteMap.keys.firstOrNull { url.contains(it) }
            if (patternToReplace != null) {
                val replacement = hostRewriteMap[patternToReplace]!!
                url = url.replaceFirst(patternToReplace, replacement, ignoreCase = true)
                // The matched key may sit later in the URL, so an https scheme at the start is
                // still downgraded here.
                if (url.startsWith("https:")) url = "http" + url.substring("https".length)
            }
        }
        builder.url(url)
        val newRequest = builder.build()

        return realChain.proceed(newRequest)
    }
}
