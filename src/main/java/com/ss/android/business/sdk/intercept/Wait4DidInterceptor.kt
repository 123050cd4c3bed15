/*
 * Makes sure requests to selected hosts carry a device_id query parameter before they are sent.
 * The hosts are a fixed domain, plus a configured test host when the app runs with the isBoe flag.
 * If the parameter is missing, the interceptor rebuilds the URL with the locally stored device and
 * install ids. If no local device id exists either, it answers at once with a 412 error. Requests
 * whose URL contains a blocked path skip all of this and pass through unchanged.
 */
package com.ss.android.business.sdk.intercept

import android.net.Uri
import com.bytedance.retrofit2.SsResponse
import com.pribelor.common.business.utility.UrlParams
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.isNotNullOrBlank
import config.ConfigManager
import logging.Logger
import httpbody.ResponseBody
import http.Header
import http.Request
import http.Response
import network.intercept.Interceptor
import network.intercept.RealInterceptorChain

/*
 * 请求 url 中缺少 device_id 时，用本地 did 补齐；本地也没有时返回错误。
 */
class Wait4DidInterceptor : Interceptor {

    val tag = "Wait4DidInterceptor"

    /**
     * The blocked paths are matched as plain substrings anywhere in the full URL, not only against
     * its path.
     */
    val blockedPaths =
        listOf(
            "/ehi/user/current_location",
            "/ehi/user/post_abnormal_user"
        )

    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        chain as RealInterceptorChain
        val initRequest = chain.request
        val requestUrl = initRequest.url ?: ""

        var request = when {
            mustBlock(requestUrl) -> initRequest

            // The test-host check only applies when both isBoe is set and galoisBoeHost is
            // non-blank; otherwise only the fixed domain substring decides.
            requestUrl.contains("gauthai.com") ||
                (BaseApplication.instance.getAppConfig().isBoe && ConfigManager.instance.galoisBoeHost?.takeIf { it.isNotNullOrBlank() }?.let { requestUrl.contains(it) } ==
                    true)
            -> {
                val url = Uri.parse(initRequest.url)
                val did = url.getQueryParameter("device_id")
                if (did.isNullOrEmpty()) { // 当前请求url中已经没有did了，但是本地存在did，则补上
                    val logger = Logger.instance
                    logger.w(tag, "url no did!!!! url = ${chain.request.url}")
                    val localDid = TeaAgent.getServerDeviceId()
                    if (!localDid.isNullOrEmpty()) {
                        val localIid = TeaAgent.getInstallId()
                        val mutableUri = url
                        // Copies every other parameter except device_id and iid, so the new ids
                        // replace any old ones. getQueryParameter keeps only the first value of a
                        // repeated name, and the HashMap does not keep the original parameter
                        // order.
                        val map = HashMap<String, String?>()
                        for (name in mutableUri.queryParameterNames) {
                            if (name != "device_id" && name != "iid") {
                                map[name] = mutableUri.getQueryParameter(name)
                            }
                        }
                        // The URL is rebuilt from its parts so that device_id and iid come first
                        // in the query, followed by the copied parameters.
                        val builder =
                            Uri.Builder().scheme(url.scheme)
                                .authority(url.authority)
                                .path(url.path)
                                .fragment(url.fragment)
                        builder.appendQueryParameter("device_id", localDid)
                        builder.appendQueryParameter("iid", localIid)
                        for ((key, value) in map) {
                            builder.appendQueryParameter(key, value)
                        }

                        val newUrl = builder.build()
                        UrlParams.recordParamsFromUrl(newUrl.toString())

                        val replacedRequest = Request.Builder(initRequest).apply {
                            url(newUrl.toString())
                        }.build()
                        logger.w(tag, "url no did, but Applog has did, fill it, final url = ${replacedRequest.url}")

                        return chain.proceed(replacedRequest)
                    } else { // 如果本地也没有did，返回一个错误给客户端
                        Logger.instance.w(tag, "url no did, and reinsert error: url = ${chain.request.url}")

                        // The request is answered locally with 412 and never reaches chain.proceed.
                        val typedString = ResponseBody("text/plain", "url no did".byteInputStream())
                        // The local 412 error uses the "url no did" message as its reason, its
                        // body and its X-TT-LOGID header value.
                        return SsResponse.error<Any?>(
                            typedString, Response(
                                initRequest.url, 412, "url no did",
                                listOf(
                                    Header("X-TT-LOGID", "url no did")
                                ), typedString
                            )
                        )
                    }
                }
                // A URL that already has a non-empty device_id is passed on untouched.
                initRequest
            }
            else -> initRequest
        }
        return chain.proceed(request)
    }

    private fun mustBlock(url: String): Boolean = blockedPaths.any { url.contains(it) }
}
