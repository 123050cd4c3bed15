package com.ss.android.business.sdk.intercept

import android.net.Uri
import com.bytedance.retrofit2.l0_2
import com.pribelor.common.business.utility.UrlParams
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.isNotNullOrBlank
import config.ConfigManager
import logging.Logger2
import `as`.g_2
import wr.b_2
import wr.c_2
import wr.d_2
import network.intercept.a_2

/*
 * 请求 url 中缺少 device_id 时，用本地 did 补齐；本地也没有时返回错误。
 */
class Wait4DidInterceptor : a_2 {

    val tag = "Wait4DidInterceptor"

    val blockedPaths =
        listOf(
            "/ehi/user/current_location",
            "/ehi/user/post_abnormal_user"
        )

    override fun intercept(chain: a_2.a_3): l0_2<*> {
        chain as zr.b_2
        val initRequest = chain.c
        val requestUrl = initRequest.b ?: ""

        var request = when {
            // Blocked paths pass through untouched even on matching hosts; the match is a
            // substring of the whole URL.
            mustBlock(requestUrl) -> initRequest

            // The host check is a substring match against the full URL.
            requestUrl.contains("gauthai.com") ||
                (BaseApplication.appContext.getAppConfig().isBoeEnv() && ConfigManager.instance.galoisBoeHost?.takeIf { it.isNotNullOrBlank() }?.let { requestUrl.contains(it) } ==
                    true)
            -> {
                val url = Uri.parse(initRequest.b)
                val did = url.getQueryParameter("device_id")
                if (did.isNullOrEmpty()) { // 当前请求url中已经没有did了，但是本地存在did，则补上
                    val logger = Logger2.instance
                    logger.w(tag, "url no did!!!! url = ${chain.c.b}")
                    val localDid = TeaAgent.getServerDeviceId()
                    if (!localDid.isNullOrEmpty()) {
                        val localIid = TeaAgent.getInstallId()
                        val mutableUri = url
                        // One value per name is kept, the first one, so repeated params collapse
                        // and their order is not preserved.
                        val map = HashMap<String, String?>()
                        for (name in mutableUri.queryParameterNames) {
                            // Any existing iid is dropped so the local one replaces it.
                            if (name != "device_id" && name != "iid") {
                                map[name] = mutableUri.getQueryParameter(name)
                            }
                        }
                        val builder =
                            Uri.Builder().scheme(url.scheme)
                                .authority(url.authority)
                                .path(url.path)
                                .fragment(url.fragment)
                        // device_id and iid come first, ahead of the copied params.
                        builder.appendQueryParameter("device_id", localDid)
                        builder.appendQueryParameter("iid", localIid)
                        for ((key, value) in map) {
                            builder.appendQueryParameter(key, value)
                        }

                        val newUrl = builder.build()
                        UrlParams.recordParamsFromUrl(newUrl.toString())

                        val replacedRequest = c_2.a_2(initRequest).apply {
                            b(newUrl.toString())
                        }.a()
                        logger.w(tag, "url no did, but Applog has did, fill it, final url = ${replacedRequest.b}")

                        return chain.a(replacedRequest)
                    } else { // 如果本地也没有did，返回一个错误给客户端
                        Logger2.instance.w(tag, "url no did, and reinsert error: url = ${chain.c.b}")

                        // The request is answered locally with 412 and never reaches chain.a.
                        val typedString = g_2("url no did")
                        return l0_2.a<Any?>(
                            typedString, d_2(
                                initRequest.b, 412, "url no did",
                                listOf(
                                    b_2("X-TT-LOGID", "url no did")
                                ), typedString
                            )
                        )
                    }
                }
                // A request that already carries device_id is sent unchanged.
                initRequest
            }
            else -> initRequest
        }
        return chain.a(request)
    }

    private fun mustBlock(url: String): Boolean = blockedPaths.any { url.contains(it) }
}
