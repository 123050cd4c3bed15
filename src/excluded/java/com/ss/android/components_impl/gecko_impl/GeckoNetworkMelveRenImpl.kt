/*
 * Performs gecko's network calls through Retrofit: a streaming file download and a JSON POST, both
 * executed synchronously on the calling thread. Each entry point first reports the network state
 * for the URL. It then splits the URL into a base URL, which is used to build the API, and a path,
 * which is passed per call. enqueue copies the response body into the supplied output and turns
 * every failure into a RuntimeException carrying the last status code. getSession returns the
 * status, the body only on 200, and the headers as a map.
 */
package com.ss.android.components_impl.gecko_impl

import android.net.Uri
import android.util.Pair
import body.HttpBody
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.geckox.UpdateOperation
import com.bytedance.geckox.utils.b_2
import com.bytedance.retrofit2.mime.c_2
import com.bytedance.ttnet.INetworkApi
import com.bytedance.ttnet.utils.RetrofitUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.components_api.gecko_api.GeckoDelegate
import download.NetworkResponse
import download.UpdateRequester
import http.Header2
import logging.Logger
import output.DownloadOutput
import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.util.HashMap

class GeckoNetworkMelveRenImpl : UpdateRequester {
    companion object {
        private const val TAG = "GeckoXNetWorkMelveRenImpl"

        /**
         * 上报 gecko 请求发起时的网络状态，用于排查网络错误。
         * 内部吞掉所有异常，诊断信息不能影响真实的 gecko 请求路径。
         */
        private fun reportGeckoRequest(url: String, method: String) {
            try {
                val ctx = BaseApplication.getAppContext()
                // The result is stored as netAvailable; shouldReportFailure is true only when that
                // flag is false and GeckoDelegate.shouldBypassLocalNoNetwork accepts the URL.
                val netAvailable = NetworkUtils.e(ctx)
                val shouldReportFailure = !netAvailable && GeckoDelegate.shouldBypassLocalNoNetwork(url)
                GeckoDownloadInterceptReporter.reportGeckoRequest(url, method, netAvailable, shouldReportFailure)
            } catch (e: Throwable) {
                // 顶层兜底，保证 reportGeckoRequest 本身不会向调用方抛异常
            }
        }

        /**
         * 从给定 url 中分解出 (baseUrl, path)，供 Retrofit 拼接使用。
         * - baseUrl：scheme + host（含可选端口）。在 Debug 模式下将 _https_ 降级为 _http_。
         * - path：path + ("?" +) query。
         */
        private fun splitBaseUrlAndPath(url: String): Pair<String, String?> {
            val request = Uri.parse(url)
            val sb = StringBuilder()
            var baseUrl = request.scheme // 获取原始协议
            if (baseUrl != null && GeckoDelegate.isGeckoDebug()) {
                if ("https" == baseUrl) {
                    baseUrl = "http"
                }
            }
            val host = request.host
            val port = request.port
            // Without a host the base URL stays empty even when a scheme exists.
            if (host != null) {
                if (baseUrl != null) {
                    sb.append(baseUrl)
                    sb.append("://")
                }
                sb.append(host)
                if (port > 0) {
                    sb.append(':')
                    sb.append(port)
                }
            }
            baseUrl = sb.toString()
            var path = request.path
            val query = request.query
            if (query != null) {
                path = path + "?" + query
            }
            return Pair(baseUrl, path)
        }


    }

    /**
     * 文件下载：Retrofit 同步 execute 并把响应字节写入 [output]。
     */
    override fun enqueue(url: String, size: Long, output: DownloadOutput?, updatePackage: UpdateOperation?) {
        // Stays 0 until a response arrives, so failures before that report code 0 in the exception
        // message.
        var code = 0
        Logger.appLogger.d(TAG, "downloadFile : url = $url")
        reportGeckoRequest(url, "downloadFile")
        val pair = splitBaseUrlAndPath(url)
        val baseUrl = pair.first
        val path = pair.second
        var input: BufferedInputStream? = null
        try {
            try {
                val networkApi = RetrofitUtils.f(
                    INetworkApi::class.java,
                    baseUrl,
                )
                val execute = networkApi.downloadFile(
                    true,
                    size.toInt(),
                    path,
                    null,
                ).execute()
                // Any value other than HTTP_OK is thrown here and then wrapped by the catch below,
                // which repeats the same code.
                code = execute.a.b
                if (code != HttpURLConnection.HTTP_OK) {
                    throw RuntimeException("downloadFile response code error: $code")
                }
                // The body stream is opened only after the status check, so non-200 bodies are
                // never read.
                input = BufferedInputStream((execute.b!! as HttpBody).openStream())
                val buffer = ByteArray(2048)
                // Copies in 2048-byte chunks until read returns -1. A null output fails with a
                // NullPointerException, which the catch wraps like any other error.
                while (true) {
                    val read = input.read(buffer, 0, 2048)
                    if (read == -1) {
                        break
                    }
                    output!!.write(buffer, 0, read)
                }
            } catch (e: Exception) {
                throw RuntimeException("downloadFile failed, code: $code , caused by: ${e.message}", e)
            }
        } finally {
            // Runs on every exit, receiving null when the failure came before the body stream was
            // opened.
            b_2.a(input)
        }
    }

    /**
     * POST JSON，同步阻塞执行。
     */
    override fun getSession(url: String, json: String): NetworkResponse {
        Logger.appLogger.d(TAG, "doPost with json : url = $url , json = $json")
        reportGeckoRequest(url, "doPostJson")
        val pair = splitBaseUrlAndPath(url)
        val baseUrl = pair.first
        val path = pair.second
        // Shadows the String parameter with its UTF-8 bytes, which become the application/json
        // request body.
        val json = json.toByteArray(Charsets.UTF_8)
        val typedOutput = c_2("application/json", json, *arrayOfNulls<String>(0))
        Logger.appLogger.d(TAG, "doPost with json : path = $path , baseUrl = $baseUrl")
        val result = RetrofitUtils.f(
            INetworkApi::class.java,
            baseUrl,
        ).postBody(
            Int.MAX_VALUE,
            path,
            null,
            typedOutput,
            null,
        ).execute()
        Logger.appLogger.d(TAG, "doPost headers ${result.a.d.toTypedArray().contentToString()}")
        Logger.appLogger.d(TAG, "doPost result ${result.b}")
        // A null header list leaves headerMap null; repeated header names keep only the last
        // value.
        val headerList: List<Header2?>? = result.a.d
        var headerMap: MutableMap<String, String?>? = null
        if (headerList != null) {
            headerMap = HashMap()
            for (header in headerList) {
                headerMap[header!!.name] = header.value
            }
        }
        val code = result.a.b
        // Non-200 responses return a null body but still carry the code and headers.
        val response = if (code == 200) result.b as String else null
        return NetworkResponse(code, response, headerMap, "")
    }


}
