package com.bytedance.privacy.sandbox.channel.thirdparty

import com.bytedance.privacy.sandbox.api.channel.app2app.IApp2AppManager
import com.bytedance.privacy.sandbox.api.config.SandboxConfig
import com.bytedance.privacy.sandbox.report.SandboxReportUtils
import com.jalnemex.core.TTKOrbu
import com.jalnemex.core.adapter.TTKSDKRequest
import com.jalnemex.core.adapter.isBlock
import sdkchain.SdkClientHolder
import sdkchain.SdkInterceptor
import sdkchain.SdkResponse
import sdkclient.ClientInterceptor
import sdkclient.SdkClient
import java.util.LinkedHashMap

/**
 * Every third-party SDK call made through the installed SdkClient passes the sandbox check below
 * before it runs.
 */
object ThirdPartySdkApiManager : IApp2AppManager {
    @JvmField
    var config: SandboxConfig? = null

    override fun init(config: SandboxConfig) {
        // Stored before the switch check because isInitEnable reads the stored config.
        ThirdPartySdkApiManager.config = config
        if (!isInitEnable()) {
            config.log.e("Sandbox_LOG-ThirdPartySdkApiManager", "App2AppManager not init, isInitEnable = ${isInitEnable()}")
            return
        }
        config.log.d("Sandbox_LOG-ThirdPartySdkApiManager", "initialize ThirdPartySdkApiManager")
        injectSandboxChecker()
    }

    override fun isInitEnable(): Boolean {
        // A missing config, settings model, switch config or flag all count as disabled.
        return config?.sandboxSettingsModel?.sandboxChannelSwitchConfig?.invoke()?.sandboxThirdPartySdkEnable ?: false
    }

    override fun get() {
        TODO("Not yet implemented")
    }

    private fun injectSandboxChecker() {
        val builder = SdkClient.Builder()
        builder.interceptors.add(ClientInterceptor())
        builder.interceptors.add(object : SdkInterceptor {
            override fun intercept(chain: SdkInterceptor.Chain): SdkResponse {
                val request = chain.request()
                // With the interceptor off, the call goes through unchecked and nothing is
                // reported.
                if (!TTKOrbu.enableInterceptor()) {
                    return chain.proceed(request)
                }
                // The dataflow id is the only extra forwarded to the rule check. A missing or
                // non-String value is dropped.
                val dfid = request.extras?.get("x-tt-dataflow-id") as? String
                val extra = LinkedHashMap<String, String>()
                if (dfid != null) {
                    extra["x-tt-dataflow-id"] = dfid
                }
                val ttkRequest = TTKSDKRequest(request.sdkName, request.methodName, request.params, extra)
                val response = TTKOrbu.shouldInterceptTTKRequest(ttkRequest)
                // Reported for every checked request, blocked or not. When there is no response
                // the code is reported as the text "null".
                SandboxReportUtils.reportThirdPartySdkApiBlockEvent(
                    dfid ?: "", response.isBlock(), request.sdkName, request.methodName,
                    TTKOrbu.getRuleHash().toString(), TTKOrbu.getOrbuSDKVersion(), response?.statusCode.toString()
                )
                // A blocked call never reaches chain.proceed. The caller gets a response built
                // from the rule's status code and description.
                if (response != null && response.isBlock()) {
                    config?.log?.e("Sandbox_LOG-ThirdPartySdkApiManager", "sandbox block with request: ${ttkRequest.payload()} dfid: $dfid")
                    // 命中拦截时直接返回拦截结果，不再继续调用
                    val responseBuilder = SdkResponse.Builder()
                    responseBuilder.request = request
                    responseBuilder.code = response.statusCode
                    responseBuilder.message = response.description
                    return SdkResponse(responseBuilder)
                }
                // Pass logs appear only when isOutBuild is exactly false. A null config logs
                // nothing.
                if (config?.isOutBuild == false) {
                    config?.log?.d("Sandbox_LOG-ThirdPartySdkApiManager", "sandbox passed with request: ${ttkRequest.payload()} dfid: $dfid")
                }
                return chain.proceed(request)
            }
        })
        // This replaces the global client, so each successful init installs a new chain.
        SdkClientHolder.mClient = SdkClient(builder)
    }
}
