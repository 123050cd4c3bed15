package com.bytedance.privacy.sandbox.channel.network

import android.net.Uri

import com.bytedance.privacy.basics.DomainUtils
import com.bytedance.privacy.basics.isNotNullOrEmpty
import com.bytedance.privacy.basics.takeIfNotNullOrEmpty
import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.privacy.dispatch.api.intercept.NetWorkTypeEnum
import com.bytedance.privacy.dispatch.intercept.DomainStateMachine
import com.bytedance.privacy.dispatch.utils.DispatchUtils
import com.bytedance.privacy.sandbox.SandboxManager
import com.bytedance.privacy.sandbox.api.report.EventSceneEnum
import com.bytedance.privacy.sandbox.channel.network.helper.DomainTypeIdentifier
import com.bytedance.privacy.sandbox.channel.network.helper.NetworkHelper
import com.bytedance.privacy.sandbox.report.OrbuCombineReporter
import com.bytedance.privacy.sandbox.report.SandboxReportUtils
import com.bytedance.privacy.sandbox.utils.SandboxExecutorService
import com.jalnemex.core.TTKOrbu
import com.jalnemex.core.TTKOrbuConstants
import com.jalnemex.core.adapter.TTKNetworkRequest
import com.jalnemex.core.adapter.TTKResponse
import com.jalnemex.core.api.ITTKOrbuRequest
import com.jalnemex.core.api.ITTKOrbuRequestPayload
import com.jalnemex.core.mob.ITTKNativeCallback
import com.jalnemex.core.utils.dataFlowId2Hex
import com.jalnemex.core.utils.isDataFlowIdEmpty

import org.json.JSONObject

/**
 * 用于监听全局网络事件
 */
object GlobalNetworkMonitor : ITTKNativeCallback {

    /**
     * 非 MelveRen 链路的网络事件回调
     */
    fun <T : ITTKOrbuRequestPayload> onNonMelveRenEvent(request: ITTKOrbuRequest<T>, response: TTKResponse?) {
        // 仅处理 http/https 的 TTKNetworkRequest
        if (request !is TTKNetworkRequest) return
        val requestUrl = request.payload().url() ?: return
        if (!(requestUrl.startsWith("http://") || requestUrl.startsWith("https://"))) return
        SandboxExecutorService.execute {
            try {
                val headers = request.payload().headers()
                val metaData: Map<String, String?> = request.metadata()
                // A missing type falls back to NONE, so this path can never meet the MELVEREN
                // condition of the third-party intercept check.
                val networkType = metaData["meta_data_network_type"] ?: NetWorkTypeEnum.NONE.name
                val dfid = metaData["x-tt-dataflow-id"]
                // With no response, the request counts as not blocked with status 0.
                val isBlock = response?.block ?: false
                val statusCode = response?.statusCode ?: 0
                handleNetworkEvent(requestUrl, headers, networkType, dfid, isBlock, statusCode)
            } catch (e: Throwable) {
                // The error is caught and logged here so it does not escape onto the executor
                // thread.
                SandboxManager.config?.log?.e("Sandbox_LOG-GlobalNetworkMonitor", "onNonMelveRenEvent run error: $e")
                e.printStackTrace()
            }
        }
    }

    private fun handleNetworkErrorEvent(event: NetworkErrorEvent) {
        SandboxReportUtils.reportNetworkErrorEvent(event)
        SandboxManager.config?.log?.d(
            "Sandbox_LOG-GlobalNetworkMonitor",
            "handleNetworkErrorEvent: scene=${event.scene}, dfid=${event.dfid}, networkType=${event.networkType}, urlNoQuery=${event.urlNoQuery}"
        )
    }

    private fun hasAgRequestEscape(finalUrl: String): Boolean {
        if (finalUrl.isEmpty()) {
            return false
        }
        val domainState = DomainStateMachine.decideDomainState(finalUrl)
        return domainState.isReport
    }

    private fun needCheckAgEscape(): Boolean {
        // All three conditions must hold. A missing network model disables the check.
        return DispatchManager.isUSTTP && NetworkManager.getNetworkModel()?.enableCheckAgEscape == true && NetworkManager.hasBootAgConfig()
    }

    private fun needCheckThirdPartyEscape(): Boolean {
        return DispatchManager.isUSTTP && NetworkManager.getNetworkModel()?.enableCheckThirdPartyEscape == true
    }

    fun handleInterceptEvent(method: String, url: String?, dfid: String?, status: Int, interceptCost: Int, isHardBlockMode: Boolean, isBlocked: Boolean) {
        if (url == null) return
        val uri = url.takeIfNotNullOrEmpty()?.let { Uri.parse(it) } ?: return
        val eventJson = JSONObject().apply {
            put("request_channel", "NETWORK_NATIVE")
            put("dataflow_id_source", dfid)
            put("dataflow_id", dataFlowId2Hex(dfid))
            put("intercept_cost_time", interceptCost)
            put("intercept_result_status_code", status)
            put("orbu_sdk_enable_state", TTKOrbu.getCurOrbuState())
            put("orbu_sdk_internal_enable_state", TTKOrbu.getCurOrbuInternalState())
            put("orbu_sdk_version", TTKOrbu.getOrbuSDKVersion())
            put("rule_hash", TTKOrbu.getRuleHash())
            put("experiment_group", SandboxManager.config?.sandboxSettingsModel?.sandboxBlockConfig?.invoke()?.rulesExperimentGroup ?: "")
            // A negative status means no intercept result, so it maps to 0. Zero and above map to
            // 1.
            put("intercept_result_exist", if (status >= 0) 1 else 0)
            put("block_mode", if (isHardBlockMode) "hard" else "soft")
            // The value is inverted: blocked is reported as 0 and allowed as 1.
            put("intercept_result", if (isBlocked) 0 else 1)
            // Any failure here leaves out payload and/or domain_type, but the rest of the event is
            // still reported.
            try {
                // dfid 为空、状态码非 0 或为过渡 dfid 时记录 payload
                if (dfid.isDataFlowIdEmpty() || status != 0 || TTKOrbuConstants.isTransitionDFID(dfid)) {
                    put("payload", "Native#${method}#${uri.buildUpon().clearQuery()}")
                }
                put("domain_type", DomainTypeIdentifier.identify(uri.host))
            } catch (ignore: Throwable) {
            }
        }
        OrbuCombineReporter.onEvent("pns_sandbox_intercept", eventJson)
    }

    /**
     * 根据域名归属与拦截结果生成网络异常事件并上报
     */
    fun handleNetworkEvent(url: String?, headers: Map<String, List<String>?>?, networkType: String, dfid: String?, isBlocked: Boolean, statusCode: Int) {
        if (url == null) return
        val uri = url.takeIfNotNullOrEmpty()?.let { Uri.parse(it) } ?: return
        val host = uri.host.orEmpty()
        val path = uri.path.orEmpty()
        val urlNoQuery = uri.buildUpon().clearQuery().toString()
        val webPageUrl = DomainUtils.addHttpsPrefix(NetworkHelper.getHeadersValue(headers, "x-tt-web-page-url").orEmpty())
        // A null result means ownership could not be decided; the request is then dropped without
        // reporting any scene.
        val isFirstPartyDomain = DispatchUtils.isThirdPartyDomain(url)?.not() ?: return

        val eventSceneSet = mutableListOf<EventSceneEnum>()
        var isDynamicDomain: Boolean
        var sandboxSourceHost: String
        if (isFirstPartyDomain) {
            isDynamicDomain = DispatchUtils.isDynamicDomainBySecondLevel(DispatchUtils.parseSecondLevelDomain(host))
            sandboxSourceHost = NetworkHelper.getHeadersValue(headers, "x-sandbox-source-host").orEmpty()
            // 一方域名软拦截
            if (isBlocked) eventSceneSet.add(EventSceneEnum.AG_NETWORK_BLOCK)
            // 一方域名 走转移单元的事件
            if (hasAgRequestEscape(url) || (needCheckAgEscape() && (dfid == "671088895" || dfid == "672137215"))) {
                eventSceneSet.add(EventSceneEnum.AG_NETWORK_INTERCEPT)
            }
        } else {
            isDynamicDomain = false
            // For third-party requests the request host is the source host, and no header lookup
            // is made.
            sandboxSourceHost = host
            // 三方域名软拦截
            if (isBlocked) eventSceneSet.add(EventSceneEnum.THIRD_PARTY_NETWORK_BLOCK)
            // 三方域名命中兜底 dfid
            if (needCheckThirdPartyEscape() &&
                networkType == NetWorkTypeEnum.MELVEREN.name &&
                dfid.isNotNullOrEmpty() &&
                (dfid == "672137215" ||
                        dfid == NetworkManager.getThirdPartyFallbackDFID())) {
                eventSceneSet.add(EventSceneEnum.THIRD_PARTY_NETWORK_INTERCEPT)
            }
        }
        // Scenes are not exclusive, so one request may send two reports, such as block plus
        // intercept. An empty list sends nothing.
        eventSceneSet.forEach {
            handleNetworkErrorEvent(
                NetworkErrorEvent(
                    it,
                    sandboxSourceHost,
                    host,
                    path,
                    urlNoQuery,
                    networkType,
                    isDynamicDomain,
                    webPageUrl,
                    dfid.orEmpty(),
                    statusCode
                )
            )
        }
    }

    /**
     * native 层网络事件回调
     */
    override fun onNativeNetworkEvent(method: String, url: String?, headers: String?, body: String?, dfid: String?, status: Int, interceptCost: Int, isHardBlockMode: Boolean, isBlocked: Boolean) {
        // The gate is checked on the calling thread, so a disabled sandbox queues no work.
        if (!NetworkManager.sandboxNetworkEnable()) {
            return
        }
        SandboxExecutorService.execute {
            try {
                val headersMap = parseHeaderMapFromNativeString(headers)
                // Both handlers share one try, so an exception in the first one skips the
                // intercept report.
                handleNetworkEvent(url, headersMap, NetWorkTypeEnum.MELVEREN.name, dfid, isBlocked, status)
                handleInterceptEvent(method, url, dfid, status, interceptCost, isHardBlockMode, isBlocked)
            } catch (e: Throwable) {
                SandboxManager.config?.log?.e("Sandbox_LOG-GlobalNetworkMonitor", "onNativeNetworkEvent run error: $e")
                e.printStackTrace()
            }
        }
    }

    /**
     * 将 native 层传入的 header 字符串按 "\n" 和 ": " 拆分，转换为 map
     */
    fun parseHeaderMapFromNativeString(headerString: String?): Map<String, MutableList<String>?>? {
        if (headerString == null) return null
        val headerMap = mutableMapOf<String, MutableList<String>?>()
        headerString.split("\n").forEach {
            // Each line must split into exactly a name and a value, so lines without ": " and
            // values that themselves contain ": " are dropped. Repeated names collect in order:
            // "A: 1\nA: 2" gives {A=[1, 2]}. An empty string gives an empty map.
            val headerArray = it.split(": ")
            if (headerArray.size == 2) {
                val list = headerMap[headerArray[0]] ?: mutableListOf()
                list.add(headerArray[1])
                headerMap[headerArray[0]] = list
            }
        }
        return headerMap
    }
}
