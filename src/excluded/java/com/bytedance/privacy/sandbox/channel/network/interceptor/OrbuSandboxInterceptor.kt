package com.bytedance.privacy.sandbox.channel.network.interceptor

import com.bytedance.helios.network.pipeline.recognize.NetworkDomainRecognize
import com.bytedance.privacy.basics.isNotNullOrEmpty
import com.bytedance.privacy.basics.takeIfNotEmpty
import com.bytedance.privacy.dispatch.api.intercept.NetWorkTypeEnum
import com.bytedance.privacy.sandbox.SandboxManager
import com.bytedance.privacy.sandbox.channel.network.NetworkManager
import com.bytedance.privacy.sandbox.channel.network.helper.NetworkHelper
import com.jalnemex.core.TTKOrbu
import com.jalnemex.core.adapter.TTKNetworkRequest
import com.jalnemex.core.adapter.isBlock

import event.EventHandler

import app.network.event.NetworkApiEvent
import app.network.event.NetworkEvent

object OrbuSandboxInterceptor : EventHandler {

    /**
     * Only NetworkApiEvent is handled; any failure inside is logged and never propagates.
     */
    override fun handleEvent(event: NetworkEvent) {
        if (event !is NetworkApiEvent) return
        kotlin.runCatching {
            var dfid = NetworkHelper.getHeadersValue(event.getHeaders(), "x-tt-dataflow-id")

            // Strips the dataflow id header only when one was present.
            fun removeDfid(dfid: String?, event: NetworkApiEvent) {
                if (dfid.isNotNullOrEmpty()) {
                    event.service?.removeHeaders(event, listOf("x-tt-dataflow-id"))
                }
            }

            // With the sandbox disabled, the dataflow id is still removed before leaving.
            if (!NetworkManager.sandboxNetworkEnable()) {
                removeDfid(dfid, event)
                return
            }

            // First-party domains lose the dataflow id and get their host in
            // x-sandbox-source-host. Clearing dfid keeps it out of the tracker data below.
            event.getDomain()?.takeIf { it.isNotNullOrEmpty() }?.let { domain ->
                if (NetworkDomainRecognize.domainIdentityRecognize(domain) == "tt_1st") {
                    removeDfid(dfid, event)
                    dfid = null
                    event.service?.addHeaders(
                        event,
                        mapOf("x-sandbox-source-host" to domain)
                    )
                }
            }

            // Maps the hooked API id to a network type; unknown ids become NONE and leave below.
            event.apiCall().api.id.let { type ->
                when (type) {
                    400000, 400001 -> NetWorkTypeEnum.URLCONNECTION
                    400101, 400102, 400103 -> NetWorkTypeEnum.OKHTTP
                    400203, 400204, 400205 -> NetWorkTypeEnum.MELVEREN
                    else -> NetWorkTypeEnum.NONE
                }
            }.also { netWorkTypeEnum ->
                // ttnet请求这里过滤
                if (netWorkTypeEnum == NetWorkTypeEnum.MELVEREN || netWorkTypeEnum == NetWorkTypeEnum.NONE) {
                    return
                }

                // Every URLConnection or OkHttp request reaching here has the header stripped
                // before the check.
                removeDfid(dfid, event)
                val trackerExtraData = mutableMapOf<String, String>()
                dfid?.takeIfNotEmpty()?.let { trackerExtraData["x-tt-dataflow-id"] = it }
                trackerExtraData["meta_data_network_type"] = netWorkTypeEnum.name

                val url = event.getUrl()
                // Each value list is copied, so the request does not share lists with the event.
                val headers = event.getHeaders().toMutableListMap()

                // The body text comes from the x-tt-sandbox-body header, not from the request
                // body; with no header the body is null.
                val bodyString = NetworkHelper.getHeadersValue(event.getHeaders(), "x-tt-sandbox-body")

                val requestBody = bodyString?.toByteArray(Charsets.UTF_8)

                var response: com.jalnemex.core.adapter.TTKResponse? = null
                try {
                    val request = TTKNetworkRequest(
                        url = url,
                        method = event.getMethod(),
                        headers = headers,
                        body = requestBody,
                        trackerExtraData = trackerExtraData
                    )
                    response = TTKOrbu.shouldInterceptTTKRequest(request)
                } catch (e: Exception) {
                    SandboxManager.config?.log?.e(TAG, "NonMelveRenInterceptor intercept: $e, $url")
                }

                response?.takeIf { it.isBlock() }?.also {
                    // Blocked requests are dropped with code 545 and the response description.
                    event.service?.dropRequest(event, 545, it.description)
                }
            }
        }.onFailure {
            SandboxManager.config?.log?.e(TAG, "NonMelveRenReqInterceptor run error: $it")
            it.printStackTrace()
        }
    }

    override fun priority(): Int = 0

    override fun stage(): Int = 2

    /**
     * A null map gives an empty map; entries whose value list is null are skipped.
     */
    private fun Map<String, List<String>>?.toMutableListMap(): Map<String, List<String>> {
        return mutableMapOf<String, List<String>>().apply {
            this@toMutableListMap?.forEach { e ->
                e.value?.let { l ->
                    put(e.key, l.toMutableList())
                }
            }
        }
    }

    private const val TAG = "Sandbox_LOG-OrbuSandboxInterceptor"
}
