/*
 * Sends a web page's network traffic through the app's own HTTP stack instead of the WebView's.
 * Page script calls postMessage with a JSON description of an XHR. The request is built on an IO
 * coroutine, run through RequestHelper.performRequest, and answered by sendXhrCallback or
 * sendXhrFailCallback, which post an EvaluateJsTask to the main looper. Resource loads take a
 * second path: shouldInterceptRequest runs them through the same performRequest and wraps the
 * result in a WebResourceResponse, answering main-frame redirects itself. Both paths add the proxy
 * headers and an x-tt-web-page-url header before the request leaves.
 */
package com.ss.android.business.web.ttp_hook

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.annotation.Keep
import app.net.worker.WorkerChecks
import com.bytedance.common.utility.StringUtils
import com.bytedance.frameworks.baselib.network.http.util.UrlSplit
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.mime.ByteArrayBody
import com.bytedance.ttnet.utils.RetrofitUtils
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.common.network.INetworkApi
import com.ss.commonbusiness.context.track.logEvent
import http.Header
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URI
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import org.json.JSONObject
import melveren.RequestExtraInfo

/**
 * Bound to one WebView, whose current URL is the base for relative XHR URLs and the value of the
 * page-URL header; postMessage is callable from page script once an instance is added as a
 * JavaScript interface.
 */
class NetworkRequest(val webView: WebView) {
    /**
     * Builds the success payload with the status, status text, resolved URL, body text and
     * flattened headers, then hands it to the main thread; any Throwable while building it is
     * swallowed, so the page then gets no reply for this id.
     */
    fun sendXhrCallback(
        id: String,
        absUrl: String,
        response: MelveRenResponse,
        result: String,
        isResponseBinary: Boolean
    ) {
        // Headers become a name-to-value map, so a repeated header name keeps only its last value,
        // e.g. two Set-Cookie headers yield one entry.
        val headerMap = mutableMapOf<String, String>()
        response.header?.forEach {
            headerMap[it.name] = it.value
        }
        try {
            val jsonObj = JSONObject().apply {
                put("status", response.code)
                put("statusText", response.message)
                put("responseURL", absUrl)
                put("data", result)
                put("headers", JSONObject(headerMap))
                put("isResponseBinary", isResponseBinary)
            }

            val message = jsonObj.toString()
            // Uri.encode percent-escapes JSON punctuation and non-ASCII, e.g. {"status":200
            // becomes %7B%22status%22%3A200; both the encoded and the raw forms go into the task.
            val finalResponse = Uri.encode(message)
            AppLogger.d("WebViewHook", "xhrCallback : message: $message")


            // Callers run on the IO coroutine, so the task is posted to the main-looper handler
            // rather than run inline.
            mainHandler.post(
                EvaluateJsTask(
                    this,
                    id,
                    finalResponse,
                    message
                )
            )
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Failure payload carrying is_abort true and the error text, keyed by the same request id as
     * the success path so the page can settle the matching call.
     */
    fun sendXhrFailCallback(id: String, errorMsg: String) {
        try {
            val jsonObj = JSONObject().apply {
                put("is_abort", true)
                put("err_msg", errorMsg)
            }
            val message = jsonObj.toString()
            val finalResponse = Uri.encode(message)
            AppLogger.d("WebViewHook", "xhrFailCallback : message: $message")
            mainHandler.post(EvaluateJsTask(this, id, finalResponse, message))
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Returns "success" as soon as the request is launched, not when it finishes; the real outcome
     * arrives later through a callback with the same id, and "failed" only means the input could
     * not be parsed before launch.
     */
    @Keep
    @JavascriptInterface
    fun postMessage(jsonStr: String): String {
        AppLogger.d("WebViewHook", "post request from web: $jsonStr")

        // Declared outside the try so both catch blocks can log the URL and test whether a
        // callback was already sent.
        var isResponseBinary = false
        var url = ""
        var haveSendCallback = false
        try {
            val json = JSONObject(jsonStr)
            // Upper-cased so "post" from script matches the "POST" branch in performRequest; a
            // missing method becomes an empty string, which performRequest treats as unsupported.
            val method = json.optString("method").uppercase(Locale.ROOT)
            val id = json.optString("id")
            val body: String = json.optString("data")
            // A missing or non-object headers field is treated as no headers.
            val headers = json.optJSONObject("headers") ?: JSONObject()
            // isBinary means the data field holds base64 that must be decoded before sending;
            // otherwise the text is sent as its bytes.
            val isBinary = json.optBoolean("isBinary", false)
            isResponseBinary = json.optBoolean("isResponseBinary", false)
            url =
                json.optString("url")

            val headerMap = mutableMapOf<String, String>()
            headers.keys().forEach {
                headerMap[it] = headers.optString(it)
            }
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val finalHeaderMap = headerMap
                    // webView.url is read on the main thread; if parsing or stripping fails, the
                    // page URL becomes an empty string.
                    val curHost = withContext(Dispatchers.Main) {
                        try {
                            RequestHelper.stripQuery(Uri.parse(webView.url))
                        } catch (ignored: Throwable) {
                            ""
                        }
                    }
                    // Set after the script headers were copied, so it overrides any value the page
                    // supplied.
                    finalHeaderMap["x-tt-web-page-url"] = curHost

                    if (TtpHookUtils.isRelativeUrl(url)) {
                        url = URI(curHost).resolve(url).toString()
                        AppLogger.d("WebViewHook", "absolute url: $url")
                    }
                    // Runs after resolution so x-forwarded-host is taken from the absolute URL.
                    RequestHelper.addProxyHeaders(url, finalHeaderMap)

                    val decoded: ByteArray? = if (isBinary) {
                        // Flag 0 is Base64.DEFAULT.
                        Base64.decode(body, 0)
                    } else {
                        body.toByteArray()
                    }
                    val d: ByteArray = decoded ?: "".toByteArray()

                    // handleRedirect true leaves redirect handling at the client's defaults for
                    // GET; the other methods ignore it.
                    val response =
                        RequestHelper.performRequest(method, finalHeaderMap, d, url, true)
                    // performRequest returns null here only for a method it does not handle, since
                    // the body passed is never null; network failures instead arrive as a response
                    // with a null code.
                    if (response == null) {
                        sendXhrFailCallback(id, "response is null")
                        haveSendCallback = true
                        return@launch
                    } else {
                        // The raw body stream may be null; the result text then stays empty.
                        val input = response.raw?.body?.inputStream()
                        var contentType = ""
                        // Matched case-insensitively; if the header repeats, the last value wins.
                        response.header?.forEach {
                            if (it.name.lowercase(Locale.ROOT) == "content-type")
                                contentType = it.value
                        }

                        // content types listed in the settings are delivered as text, everything else as base64
                        isResponseBinary =
                            !(SettingManagerDelegator.webviewHookSetting().notBinaryContentTypes?.any {
                                // Matching is by substring, e.g. a list entry json matches
                                // application/json; charset=utf-8 and that body is delivered as
                                // text; a null list counts as no match, so every body goes out as
                                // base64, and the page's own isResponseBinary flag also forces
                                // base64.
                                contentType.contains(it)
                            } ?: false) || isResponseBinary
                        var result = ""
                        AppLogger.d("WebViewHook", "isBinary:$isBinary  isResponseBinary: $isResponseBinary  header: $finalHeaderMap")
                        input?.use {
                            if (isResponseBinary) {
                                // DEFAULT base64 inserts line breaks, which the page must tolerate
                                // when decoding.
                                result = Base64.encodeToString(it.readBytes(), 0)
                            } else {
                                val stringBuilder = StringBuilder()
                                // readText decodes with the platform default charset; a charset
                                // declared in the response header is not consulted.
                                BufferedReader(InputStreamReader(it)).use { reader ->
                                    stringBuilder.append(reader.readText())
                                }
                                result = stringBuilder.toString()
                            }
                        }

                        // responseURL is the URL that was requested after resolution, not one
                        // reached through redirects.
                        sendXhrCallback(id, url, response, result, isResponseBinary)
                        haveSendCallback = true
                        input?.close()
                    }
                } catch (e: Exception) {
                    // Failures inside the coroutine are reported with code -3, and the page gets a
                    // fail callback unless a callback was already sent.
                    AppLogger.e("WebViewHook", "failed in postMessage1: $url", e)
                    WebViewReport.reportRequestError(url, method, headerMap, -3, e.message.toString())
                    if (!haveSendCallback) {
                        sendXhrFailCallback(id, e.message.toString())
                        haveSendCallback = true
                    }

                }
            }
            // Reached right after launching, before the coroutine has done anything.
            return "success"
        } catch (e: Exception) {
            // Failures here happen before launch, usually malformed JSON, and are reported with
            // code -4 under the pseudo-method POST_MESSAGE.
            AppLogger.e("WebViewHook", "failed in postMessage2: $url", e)
            WebViewReport.reportRequestError(url, "POST_MESSAGE", mutableMapOf(), -4, e.message.toString())
            if (!haveSendCallback) {
                haveSendCallback = true
                // The id is parsed again because the one in the try block is out of scope; when
                // jsonStr is not valid JSON at all this parse throws too, inside safeRun.
                ExtensionUtils.safeRun({
                    val id = JSONObject(jsonStr).optString("id")
                    sendXhrFailCallback(id, e.message.toString())
                }, null)
            }
            return "failed"
        }
    }

    /**
     * Request helpers shared by the XHR bridge and resource interception.
     */
    object RequestHelper {
        /**
         * Marks the request as proxied and forwards the target host; an empty URL adds only the
         * marker, and a URL without a host, such as a relative one, stores the text "null".
         */
        fun addProxyHeaders(url: String, headerMap: MutableMap<String, String>) {
            headerMap["x-tt-web-proxy"] = "melveren"
            url.nullIfEmpty()?.let {
                headerMap["x-forwarded-host"] = Uri.parse(it).host.toString()
            }
        }

        /**
         * Opaque URIs such as about:blank are not hierarchical and are returned unchanged.
         */
        fun stripQuery(uri: Uri): String {
            if (!uri.isHierarchical) {
                return uri.toString()
            }

            return try {
                uri.buildUpon().clearQuery().toString()
            } catch (e: Throwable) {
                uri.toString()
            }
        }

        /**
         * Runs one request synchronously on the caller's thread. Each branch splits the URL with
         * UrlSplit.hostAndPath into base URL and path, sends the map it passed there as query
         * parameters, creates an INetworkApi service for that base URL and executes the call.
         * Exceptions are logged and leave the response null, which buildResponse turns into a
         * result with a null code. Only a POST without body and an unsupported method return null.
         */
        fun performRequest(
            method: String,
            header: Map<String, String>,
            bs: ByteArray?,
            url: String,
            handleRedirect: Boolean
        ): MelveRenResponse? {
            var response: SsResponse<*>? = null
            when (method.uppercase(Locale.ROOT)) {
                "OPTIONS" -> {
                    WorkerChecks.checkWorks()
                    val queryMap = LinkedHashMap<String, String>()
                    response = try {
                        val queries = LinkedHashMap<String, String>()
                        // The queries map handed to hostAndPath is the one copied into queryMap
                        // and sent as query parameters.
                        val basePair = UrlSplit.hostAndPath(url, queries)
                        queryMap.putAll(queries)
                        val baseUrl = basePair.first
                        val urlWithoutParams = basePair.second
                        val headers = mutableListOf<Header>()
                        header.onEach { headers.add(Header(it.key, it.value)) }
                        val apiService =
                            RetrofitUtils.createService(baseUrl, INetworkApi::class.java)
                        // OPTIONS sends no body; the body bytes are ignored.
                        apiService?.doOption(
                            false,
                            urlWithoutParams,
                            queryMap,
                            headers,
                            RequestExtraInfo()
                        )?.execute()
                    } catch (e2: Exception) {
                        AppLogger.e("NetWorker", "executeOption", e2)
                        null
                    }
                }

                "GET" -> {
                    WorkerChecks.checkWorks()
                    // An empty URL skips the call, leaving a response with a null code.
                    if (!StringUtils.isEmpty(url)) {
                        val queries = LinkedHashMap<String, String>()
                        val basePair =
                            UrlSplit.hostAndPath(url, queries)
                        val baseUrl = basePair.first
                        val urlWithoutParams = basePair.second
                        val apiService =
                            RetrofitUtils.createService(baseUrl, INetworkApi::class.java)
                        val headers = mutableListOf<Header>()
                        header.onEach { headers.add(Header(it.key, it.value)) }
                        val extraInfo = RequestExtraInfo()
                        // With handleRedirect false the client neither follows nor auto-handles
                        // redirects, so a 3xx comes back to shouldInterceptRequest for its own
                        // handling.
                        if (!handleRedirect) {
                            extraInfo.manualRedirect = true
                            extraInfo.followRedirect = false
                        }
                        if (apiService != null) {
                            val call = apiService.doGet(
                                false,
                                Int.MAX_VALUE,
                                urlWithoutParams,
                                queries,
                                headers,
                                extraInfo
                            )
                            response = try {
                                call.execute()
                            } catch (e2: Throwable) {
                                AppLogger.e("NetWorker", "executeGetSync", e2)
                                null
                            }
                        }
                    }
                }

                "PUT" -> {
                    WorkerChecks.checkWorks()
                    val queryMap = LinkedHashMap<String, String>()
                    response = try {
                        val queries = LinkedHashMap<String, String>()
                        val basePair = UrlSplit.hostAndPath(url, queries)
                        queryMap.putAll(queries)
                        val baseUrl = basePair.first
                        val urlWithoutParams = basePair.second
                        val headers = mutableListOf<Header>()
                        var contentType: String? = null
                        // Only a key spelled exactly Content-Type becomes the body's type; e.g.
                        // content-type stays an ordinary header and the body type stays null.
                        header.onEach {
                            if (it.key == "Content-Type")
                                contentType = it.value
                            else
                                headers.add(Header(it.key, it.value))
                        }
                        val typedByteArray = ByteArrayBody(
                            contentType,
                            bs,
                        )
                        val apiService =
                            RetrofitUtils.createService(baseUrl, INetworkApi::class.java)
                        apiService?.doPut(
                            false, urlWithoutParams, queryMap,
                            typedByteArray, headers, RequestExtraInfo()
                        )?.execute()
                    } catch (e2: Exception) {
                        AppLogger.e("NetWorker", "executePut", e2)
                        null
                    }
                }

                "HEAD" -> {
                    WorkerChecks.checkWorks()
                    val queryMap = LinkedHashMap<String, String>()
                    response = try {
                        val queries = LinkedHashMap<String, String>()
                        val basePair = UrlSplit.hostAndPath(url, queries)
                        queryMap.putAll(queries)
                        val baseUrl = basePair.first
                        val urlWithoutParams = basePair.second
                        val headers = mutableListOf<Header>()
                        header.onEach { headers.add(Header(it.key, it.value)) }
                        val apiService =
                            RetrofitUtils.createService(baseUrl, INetworkApi::class.java)
                        apiService?.doHead(
                            false,
                            urlWithoutParams,
                            queryMap,
                            headers,
                            RequestExtraInfo()
                        )?.execute()
                    } catch (e2: Exception) {
                        AppLogger.e("NetWorker", "executeHead", e2)
                        null
                    }
                }

                "POST" -> {
                    // shouldInterceptRequest always passes a null body, so an intercepted POST
                    // ends in the else branch below.
                    if(bs != null) {
                        WorkerChecks.checkWorks()
                        val ttAPIRequestDefaultParams = LinkedHashMap<String, String>()
                        // An empty URL leaves response null and still goes through buildResponse.
                        if (!StringUtils.isEmpty(url)) {
                            val basePair =
                                UrlSplit.hostAndPath(url, ttAPIRequestDefaultParams)
                            val baseUrl = basePair.first
                            val urlWithoutParams = basePair.second
                            val contentTypeIdx = "Content-Type"
                            val headers = mutableListOf<Header>()
                            var contentType: String? = null
                            header.onEach {
                                if (it.key == contentTypeIdx)
                                    contentType = it.value
                                else
                                    headers.add(Header(it.key, it.value))
                            }
                            val typedByteArray = ByteArrayBody(
                                contentType,
                                bs,
                            )
                            val apiService =
                                RetrofitUtils.createService(baseUrl, INetworkApi::class.java)
                            if (apiService != null) {
                                val call = apiService.postBody(
                                    false, -1, urlWithoutParams, ttAPIRequestDefaultParams,
                                    typedByteArray, headers, RequestExtraInfo()
                                )
                                response = try {
                                    call.execute()
                                } catch (e2: Throwable) {
                                    AppLogger.e("NetWorker", "executePostBodySync", e2)
                                    null
                                }
                            }
                        }
                    } else {
                        // Reported with code -2; the null return makes postMessage send "response
                        // is null".
                        WebViewReport.reportRequestError(
                            url,
                            "POST",
                            header,
                            -2,
                            "body is null"
                        )
                        return null
                    }
                }

                "PATCH" -> {
                    WorkerChecks.checkWorks()
                    val queryMap = LinkedHashMap<String, String>()
                    response = try {
                        val queries = LinkedHashMap<String, String>()
                        val basePair = UrlSplit.hostAndPath(url, queries)
                        queryMap.putAll(queries)
                        val baseUrl = basePair.first
                        val urlWithoutParams = basePair.second
                        val headers = mutableListOf<Header>()
                        var contentType: String? = null
                        header.onEach {
                            if (it.key == "Content-Type")
                                contentType = it.value
                            else
                                headers.add(Header(it.key, it.value))
                        }
                        // PATCH, like PUT and DELETE, wraps the body bytes as given; DELETE also
                        // carries a body.
                        val typedByteArray = ByteArrayBody(
                            contentType,
                            bs,
                        )
                        val apiService =
                            RetrofitUtils.createService(baseUrl, INetworkApi::class.java)
                        apiService?.doPatch(
                            false, urlWithoutParams, queryMap,
                            typedByteArray, headers, RequestExtraInfo()
                        )?.execute()
                    } catch (e2: Exception) {
                        AppLogger.e("NetWorker", "executePatch", e2)
                        null
                    }
                }

                "DELETE" -> {
                    WorkerChecks.checkWorks()
                    val queryMap = LinkedHashMap<String, String>()
                    response = try {
                        val queries = LinkedHashMap<String, String>()
                        val basePair = UrlSplit.hostAndPath(url, queries)
                        queryMap.putAll(queries)
                        val baseUrl = basePair.first
                        val urlWithoutParams = basePair.second
                        val headers = mutableListOf<Header>()
                        var contentType: String? = null
                        header.onEach {
                            if (it.key == "Content-Type")
                                contentType = it.value
                            else
                                headers.add(Header(it.key, it.value))
                        }
                        val typedByteArray = ByteArrayBody(
                            contentType,
                            bs,
                        )
                        val apiService =
                            RetrofitUtils.createService(baseUrl, INetworkApi::class.java)
                        apiService?.doDelete(
                            false, urlWithoutParams, queryMap,
                            typedByteArray, headers, RequestExtraInfo()
                        )?.execute()
                    } catch (e2: Exception) {
                        AppLogger.e("NetWorker", "executeDelete", e2)
                        null
                    }
                }

                else -> {
                    // Methods not listed, including an empty one, are logged, traced with the page
                    // URL from the x-tt-web-page-url header, and not sent at all.
                    AppLogger.i("WebViewHook", "There is other type request : method=$method, url=$url")
                    val pageUrl = header["x-tt-web-page-url"] ?: ""
                    val event = LogParams().apply {
                        put("type", "webview_no_melveren_request")
                        put("from_source", "android_native")
                        put("url", pageUrl)
                        put("scene", url)
                        put("method", method)
                    }
                    logEvent("dev_feature_stability", event, true)
                    return null
                }
            }

            // Every handled method reaches here, with response null when the call failed or was
            // skipped.
            return buildResponse(response, null)
        }

        /**
         * Status code and reason come from the raw response; the header argument is used only when
         * the raw response has no header list, and performRequest always passes null for it.
         */
        private fun buildResponse(response: SsResponse<*>?, header: MutableList<Header>?): MelveRenResponse {
            val code = response?.raw?.status
            response?.body()
            return MelveRenResponse(
                code,
                response?.raw?.reason,
                response?.raw,
                response?.raw?.headers ?: header
            )
        }


        /**
         * Always returns a WebResourceResponse, falling back to an empty one with mime type "/"
         * when anything throws. Main-frame 3xx answers are either retried with redirects followed
         * or turned into a client-side navigation.
         */
        fun shouldInterceptRequest(
            webView: WebView?,
            requestOrUrl: Any?,
            handleRedirect: Boolean
        ): WebResourceResponse {
            var isForMainFrame = false
            var url = ""
            var requestHeaders: MutableMap<String, String> = mutableMapOf()
            var method = ""
            try {
                when (requestOrUrl) {
                    is WebResourceRequest -> {
                        isForMainFrame = requestOrUrl.isForMainFrame
                        url = requestOrUrl.url.toString()
                        requestHeaders = requestOrUrl.requestHeaders
                        method = requestOrUrl.method.toString().uppercase(Locale.ROOT)
                    }
                    is String -> {
                        url = requestOrUrl
                        // A bare URL is always a GET and never main frame, so the redirect
                        // handling below never applies to it.
                        method = "GET"
                    }
                    else -> {
                        throw IllegalArgumentException("unsupported type for urlOrRequest")
                    }
                }

                // Proxy headers are written into the request's own header map, which is then sent
                // as-is.
                addProxyHeaders(url, requestHeaders)

                // Added only when a page URL is recorded, unlike the XHR path, which always sets
                // the header.
                val curPage = CurrentUrlHolder.currentUrl.get()
                if (curPage.isNotEmpty()) {
                    requestHeaders["x-tt-web-page-url"] = curPage
                }

                // The body is always null here, so POST requests from interception return null and
                // are served as 404.
                val response = performRequest(method, requestHeaders, null, url, handleRedirect)

                val body = response?.raw?.body
                val melveRenMimeType = body?.mimeType()?.toMediaTypeOrNull()
                // With no parseable mime type this yields the text null/null.
                val contentType = "${melveRenMimeType?.type}/${melveRenMimeType?.subtype}"
                var encode = "utf-8"

                if (melveRenMimeType != null) {
                    // A charset parameter overrides utf-8, e.g. text/html; charset=ISO-8859-1
                    // gives ISO-8859-1.
                    val charset = melveRenMimeType.charset(null)
                    charset?.let {
                        encode = charset.toString()
                    }
                }
                AppLogger.d("WebViewHook", "type :$contentType mimeType: ${melveRenMimeType?.type}   ${melveRenMimeType?.subtype}  encode: $encode")
                val header = mutableMapOf<String, String>()
                response?.header?.forEach {
                    header[it.name] = it.value
                }
                val code = response?.code
                // A null code means no response at all: a failed or skipped call, an unsupported
                // method or POST; the page is given a 404.
                if (code == null) {
                    AppLogger.e("WebViewHook",
                        "http return code: $code, url : $url " +
                                " msg: ${response?.raw?.status}   ${response?.raw?.reason}")
                    WebViewReport.reportRequestError(url, method, requestHeaders, 404, "null")
                    return WebResourceResponse(contentType, encode, 404, response?.raw?.reason
                        ?: "error", header, body?.inputStream())
                }

                val codeRange = IntRange(300, 399)

                if (codeRange.contains(code) && isForMainFrame) {
                    // A non-HTML redirect, e.g. a 302 with content-type application/octet-stream,
                    // is re-requested with handleRedirect true so the client follows it.
                    if (!contentType.lowercase(Locale.ROOT).contains("text/html")) {
                        return shouldInterceptRequest(webView, requestOrUrl, true)
                    } else if (response?.header?.any { it.name.equals("location", true) } == true) {
                        var redirectUrl = response?.header?.firstOrNull {
                            it.name.equals("location", true)
                        }?.value ?: ""
                        AppLogger.d("WebViewHook", "we handle a redirect url: $redirectUrl")

                        val originUri = Uri.parse(url)
                        if (TtpHookUtils.isRelativeUrl(redirectUrl)) {
                            redirectUrl = try {
                                val curUri = stripQuery(originUri)
                                URI(curUri).resolve(redirectUrl).toString()
                            } catch (ignored: Throwable) {
                                redirectUrl
                            }
                        }

                        // keep the fragment of the original url when the redirect target has none
                        var retUri = Uri.parse(redirectUrl)
                        val originFragment = originUri.fragment
                        if (retUri.fragment == null && originFragment != null) {
                            try {
                                retUri = retUri.buildUpon().fragment(originFragment).build()
                            } catch (ignored: Throwable) {
                            }
                        }

                        // If the target equals the original URL, the 3xx falls through to the
                        // status handling below.
                        if (retUri != originUri) {
                            // WebResourceResponse accepts only status codes 100–299 and 400–599,
                            // so the redirect is answered with 200 and reason "redirect", while
                            // ClientRedirectTask, posted to the WebView, carries the target, frame
                            // flag, method and header copy.
                            val responseCode = 200
                            val finalMethod = "redirect"
                            // A separate copy, so the posted task does not share the request's
                            // header map.
                            val redirectHeaders = LinkedHashMap<String, String>()
                            redirectHeaders.putAll(requestHeaders)
                            if (webView != null) {
                                val retUriRef = Ref.ObjectRef<Uri>()
                                retUriRef.element = retUri
                                val isForMainFrameRef = Ref.BooleanRef()
                                isForMainFrameRef.element = isForMainFrame
                                val methodRef = Ref.ObjectRef<String>()
                                methodRef.element = method
                                webView.post(
                                    ClientRedirectTask(webView, redirectHeaders, retUriRef, isForMainFrameRef, methodRef)
                                )
                            }
                            WebViewTracker.reportRequestResult(responseCode, url, method, contentType,
                                finalMethod, true)
                            return WebResourceResponse(contentType, encode,
                                responseCode, finalMethod, null, body?.inputStream())
                        }
                    }
                }

                // Error statuses still forward the server body, so the page can render the
                // server's error page.
                return if (code >= 400) {
                    AppLogger.e("WebViewHook", "http return code: $code, url : $url")
                    WebViewReport.reportRequestError(url, method, requestHeaders, code, response?.message.toString())
                    WebResourceResponse(contentType, encode, code,
                        response?.raw?.reason ?: "error", header, body?.inputStream())
                } else {
                    val reason = response?.raw?.reason
                    val stateText: String
                    // WebResourceResponse rejects an empty reason phrase, so a missing one becomes
                    // "OK".
                    if (reason.isNullOrEmpty()) {
                        stateText = "OK"
                    } else {
                        stateText = reason
                    }
                    WebViewTracker.reportRequestResult(code, url, method, contentType, "", true)
                    WebResourceResponse(
                        contentType,
                        encode,
                        code,
                        stateText,
                        header,
                        body?.inputStream()
                    )
                }
            } catch (e: Exception) {
                // Any exception, including the unsupported-type case, is reported with code -1 and
                // falls through to the empty fallback response.
                AppLogger.d("WebViewHook", "failed to get request: ${e.message}, url : $url ")
                WebViewReport.reportRequestError(url, method, mutableMapOf(), -1, e.message.toString())
            }
            return WebResourceResponse("/", "utf-8", null)
        }
    }

    companion object {
        /**
         * One handler on the main looper, shared by all instances, for delivering XHR callbacks.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * WebResourceRequest backed by Ref holders, read at each call, so changes to an element after
     * construction show up; getUrl throws if the URI holder is empty, isRedirect is always true
     * and hasGesture always false.
     */
    class RedirectRequest(
        private val retUri: Ref.ObjectRef<Uri>,
        private val isForMainFrame: Ref.BooleanRef,
        private val method: Ref.ObjectRef<String>,
        private val requestHeaders: Map<String, String>
    ) : WebResourceRequest {
        override fun getUrl(): Uri {
            return retUri.element!!
        }

        override fun isForMainFrame(): Boolean {
            return isForMainFrame.element
        }

        override fun isRedirect(): Boolean {
            return true
        }

        override fun hasGesture(): Boolean {
            return false
        }

        override fun getMethod(): String {
            return method.element
        }

        override fun getRequestHeaders(): Map<String, String> {
            return requestHeaders
        }
    }
}
