/*
 * Rewrites the host of outgoing account requests so that each one goes to a domain chosen from the
 * identifiers it carries. intercept filters requests by path and collects parameters from the body
 * and then the URL query. It then takes the domain from a session's login domain, from the shared
 * TTPManager context, or from getDomain, which passes the first identifier it finds to
 * TTPManager.getDomain. createNewRequest swaps the host, adds headers including a CSRF token, and
 * may append device redirect info. When no domain is found but user details are present, the
 * failure is reported and, if the config requires it, a synthetic error response replaces the
 * network call.
 */
package com.bytedance.sdk.account.region

import accountinit.TTAccountInit
import android.net.Uri
import body.JsonBody
import com.bytedance.common.utility.StringUtils
import com.bytedance.retrofit2.SsHttpCall
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.Invocation
import com.bytedance.sdk.account.impl.BDAccountDelegateInner
import com.bytedance.sdk.account.monitor.AccountMonitorUtil
import com.bytedance.sdk.account.network.utils.MutableUrl
import com.bytedance.sdk.account.utils.CsrfCookieHelper
import com.google.gson.JsonParser
import network.intercept.Interceptor
import http.Header
import http.Request
import http.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.HashMap
import java.util.Locale

/**
 * The settings provider is read again on every call through get(), so changes in settings apply to
 * the next request without building a new interceptor.
 */
class TTPInterceptor(
    private val ttpSettingsProvider: TTPSettingsProvider = DefaultTTPSettingsProvider
) : Interceptor {


    /**
     * Paths listed here are matched exactly against the request path, and for them getDomain
     * passes noSaveToContext as true.
     */
    companion object {
        // 请求中有user_info但是不保存到Context中,保持域名正确即可
        private val noSaveToContextPaths = listOf("/passport/user/basic_info/")
    }

    /**
     * Lazy, so the normalizer is only created once a request with a non-empty email reaches
     * getDomain.
     */
    private val emailNormalizationUtils: EmailNormalizationUtils by lazy { EmailNormalizationUtils() }

    init {
        // Hands the same provider to the shared TTPManager, so both read the same settings.
        TTPManager.ttpSettingsProvider = ttpSettingsProvider
    }

    /**
     * The token is added only when validInvocationList is null or empty, or when the Retrofit
     * method's declaring class is in that list. With a non-empty list and no Invocation, className
     * stays null and no header is added. A token header that is already present is never replaced.
     */
    private fun addCSRFHeader(headers: MutableList<Header>, url: String, methodCall: Invocation?) {
        var className: String? = null
        val method = methodCall?.method()
        if (method != null) {
            className = method.declaringClass.name
        }
        val validInvocationList = ttpSettingsProvider.get().validInvocationList
        if (validInvocationList.isNullOrEmpty() || className?.let {
                validInvocationList.contains(
                    it
                )
            } == true) {
            if (headers.none { it.name == "x-tt-passport-csrf-token" }) {
                headers.add(
                    Header(
                        "x-tt-passport-csrf-token",
                        CsrfCookieHelper.getTokenFromCookie(url, "TTPInterceptor")
                    )
                )
            }
        }
    }

    /**
     * The CSRF token is looked up by the original URL, before the host changes. The bypass header
     * is appended without checking for an existing copy, and only the host of the URL is replaced,
     * so the path and query are kept.
     */
    private fun createNewRequest(request: Request, newDomain: String, deviceInfo: String?): Request {
        val newHeaders = request.headers?.toMutableList() ?: mutableListOf()
        newHeaders.add(Header("x-tt-bypass-dp", "1"))
        addCSRFHeader(
            newHeaders,
            request.url,
            request.tags?.let { Invocation::class.java.cast(it[Invocation::class.java]) }
        )
        val newRequestBuilder = Request.Builder(request)
        val mutableUrl = MutableUrl.parseUrl(request.url).setHost(newDomain)
        if (!deviceInfo.isNullOrEmpty()) {
            // Added only when the context has non-empty redirect info, so plain host swaps leave
            // the query untouched.
            mutableUrl.query.appendQueryParameter("device_redirect_info", deviceInfo)
        }
        newRequestBuilder.url(mutableUrl.generateEncodedUrl())
        newRequestBuilder.headers = newHeaders
        return newRequestBuilder.build()
    }

    /**
     * Identifiers are tried in a fixed order: user_id, mobile, email, username, ttp_platform_uid,
     * then credential_assertion_data. The first non-empty one decides the domain. A masked phone
     * or email, or none of these keys, falls back to the context domain, which may be null.
     */
    private fun getDomain(path: String, params: Map<String, String>, noSaveToContext: Boolean): String? {
        val shouldDecrypt = params.containsKey("mix_mode") && params["mix_mode"] == "1"
        val userId = params["user_id"]

        fun decryptIfNeeded(str: String?): String {
            // A null input gives "" in both branches. user_id is never passed through this, and
            // ttp_platform_uid is always decrypted whatever mix_mode says.
            return if (shouldDecrypt) str?.let { StringUtils.decryptWithXor(it) } ?: "" else str ?: ""
        }

        if (!userId.isNullOrEmpty()) {
            return TTPManager.getDomain(path, 5, userId, null, null, null, noSaveToContext)
        }
        val mobile = params["mobile"]
        if (!mobile.isNullOrEmpty()) {
            val decryptedMobile = decryptIfNeeded(mobile)
            if (TTPHelper.isMaskPhone(decryptedMobile)) {
                return TTPManager.getTTPContext()?.domain
            }
            // The area code is trimmed before decryption, and a missing one becomes "", so only
            // the mobile number remains.
            val areaCode = decryptIfNeeded(params["area_code"]?.trim()?.toString() ?: "")
            // The area code comes first and the mobile number follows, so mobile "123" with area
            // code "44" gives "44123" before formatting.
            val fullPhone = TTPHelper.formatMobile(areaCode + decryptedMobile)
            return TTPManager.getDomain(path, 1, fullPhone, null, null, null, noSaveToContext)
        }
        var email = params["email"]
        if (!email.isNullOrEmpty()) {
            email = decryptIfNeeded(email)
            if (TTPHelper.isMaskEmail(email)) {
                return TTPManager.getTTPContext()?.domain
            }
            val normalizedEmail = emailNormalizationUtils.getNormalizedEmail(email)
            return TTPManager.getDomain(path, 2, normalizedEmail, null, null, null, noSaveToContext)
        }
        val username = params["username"]
        if (!username.isNullOrEmpty()) {
            val usernameAfterDecryption = decryptIfNeeded(username)
            // Lowercased with Locale.ROOT, so "Bob" and "bob" resolve to the same domain whatever
            // the device locale.
            return TTPManager.getDomain(path, 3, usernameAfterDecryption.lowercase(Locale.ROOT), null, null, null, noSaveToContext)
        }
        val ttpPlatformUid = params["ttp_platform_uid"]
        if (!ttpPlatformUid.isNullOrEmpty()) {
            val platformUid = StringUtils.decryptWithXor(ttpPlatformUid)
            val platformAppId = params["platform_app_id"]
            // platform defaults to "", while platformAppId and authCodeRegion may be passed as
            // null.
            val platform = params["platform"] ?: ""
            val authCodeRegion = params["auth_code_region"]
            return TTPManager.getDomain(path, 4, platformUid, platformAppId, platform, authCodeRegion, noSaveToContext)
        }
        val credentialAssertionData = params["credential_assertion_data"]
        if (!credentialAssertionData.isNullOrEmpty()) {
            // Invalid JSON, a non-object, or a missing "id" all throw here and fall back to the
            // context domain.
            try {
                val jsonElement = JsonParser.parseString(credentialAssertionData)
                val jsonObject = jsonElement.asJsonObject
                val id = jsonObject["id"].asString
                return TTPManager.getDomain(path, 6, id, null, null, null, noSaveToContext)
            } catch (e: Exception) {
                return TTPManager.getTTPContext()?.domain
            }
        }
        return TTPManager.getTTPContext()?.domain
    }

    /**
     * Builds an HTTP 200 response carrying the custom error JSON without calling chain.proceed, so
     * the request never reaches the network.
     */
    private fun getFailResponse(chain: Interceptor.Chain): SsResponse<*> {
        val request = chain.request()
        val mockBody = JsonBody(TTPHelper.getCustomErrorJsonString())
        val fakeResponse = Response(
            request.url,
            HttpURLConnection.HTTP_OK,
            TTPHelper.getCustomErrorMessage(),
            request.headers ?: emptyList(),
            mockBody
        )
        return SsResponse.success(
            (chain.call() as SsHttpCall<Any?>).toResponseBody(mockBody),
            fakeResponse
        )
    }

    private fun getParamFromBody(request: Request): Map<String, String> {
        val buffer = ByteArrayOutputStream()
        // Any failure while writing the body yields "", so the request is treated as having no
        // body parameters.
        val body = try {
            request.body.writeTo(buffer)
            // Decoded with the platform default charset.
            buffer.toString()
        } catch (e: Exception) {
            ""
        } finally {
            buffer.close()
        }
        return parseParams(body)
    }

    private fun getParamFromQuery(request: Request): Map<String, String> {
        // The encoded query, so that parseParams splits it before decoding.
        val queryParams = try {
            Uri.parse(request.url).encodedQuery
        } catch (e: Exception) {
            ""
        }
        return parseParams(queryParams)
    }

    /**
     * The output fields are added only when the request was redirected. A JSONException is printed
     * and the event is dropped, so the request still proceeds.
     */
    private fun mobCaptchaRedirect(enabled: Boolean, inputUri: Uri, outputUri: Uri?) {
        try {
            val extraJson = JSONObject()
            extraJson.put("enabled", enabled)
            extraJson.put("inputHost", inputUri.getHost())
            extraJson.put("inputPath", inputUri.getPath())
            extraJson.put("inputQuery", inputUri.getQuery())
            if (outputUri != null) {
                extraJson.put("outputHost", outputUri.getHost())
                extraJson.put("outputPath", outputUri.getPath())
                extraJson.put("outputQuery", outputUri.getQuery())
            }
            AccountMonitorUtil.onEventV3("ttp_captcha_redirect", extraJson)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Only an unmasked mobile or email counts, while username or ttp_platform_uid counts by key
     * alone, even when empty. user_id and credential_assertion_data are not checked, so a request
     * carrying only these returns false.
     */
    private fun paramContainsUserInfo(params: Map<String, String>): Boolean {
        fun decryptIfNeeded(str: String?): String {
            val shouldDecrypt = params.containsKey("mix_mode") && params["mix_mode"] == "1"
            return if (shouldDecrypt) str?.let { StringUtils.decryptWithXor(it) } ?: "" else str ?: ""
        }

        val mobile = params["mobile"]
        if (!mobile.isNullOrEmpty()) {
            val decryptedMobile = decryptIfNeeded(mobile)
            if (!TTPHelper.isMaskPhone(decryptedMobile)) {
                return true
            }
        }
        val email = params["email"]
        if (!email.isNullOrEmpty()) {
            val decryptedEmail = decryptIfNeeded(email)
            if (!TTPHelper.isMaskEmail(decryptedEmail)) {
                return true
            }
        }
        return params.containsKey("username") || params.containsKey("ttp_platform_uid")
    }

    private fun parseParams(queryString: String?): Map<String, String> {
        // The string is split on '&' and '=' first, then each key and value is decoded.
        val params = queryString
        val resultMap = mutableMapOf<String, String>()
        // The whole loop sits in one try, so a malformed escape stops parsing but keeps the pairs
        // added before it. For example, "a=1&b&c=x%3Dy" gives {a=1, c=x=y}, and URLDecoder turns
        // '+' into a space.
        try {
            if (!params.isNullOrEmpty()) {
                val queryParams = params.split("&")
                for (param in queryParams) {
                    val pair = param.split("=", limit = 2)
                    // A pair without '=' is skipped, and a repeated key keeps its last value.
                    if (pair.size < 2) continue
                    resultMap[URLDecoder.decode(pair[0], StandardCharsets.UTF_8.name())] =
                        URLDecoder.decode(pair[1], StandardCharsets.UTF_8.name())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return resultMap
    }

    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        val request = chain.request()
        if (ttpSettingsProvider.get().disabled) {
            return chain.proceed(request)
        }
        val path = Uri.parse(request.url).path
        if (path.isNullOrEmpty()) {
            return chain.proceed(request)
        }
        // Checked before the /passport/ and /notify/ prefix test, so any path containing /captcha/
        // is redirected when a captcha domain exists.
        if (path.contains("/captcha/")) {
            val captchaDomain = TTPManager.getTTPContext()?.captchaDomain
            val newRequest = if (captchaDomain.isNullOrEmpty()) {
                request
            } else {
                createNewRequest(request, captchaDomain, TTPManager.getTTPContext()?.deviceRedirectInfo)
            }
            // 埋点监测
            val enabled = !captchaDomain.isNullOrEmpty()
            val inputUri = Uri.parse(request.url)
            val outputUri = if (enabled) Uri.parse(newRequest.url) else null
            mobCaptchaRedirect(enabled, inputUri, outputUri)
            return chain.proceed(newRequest)
        }

        // 判断请求路径是否以/passport/或/notify/开头
        if (!path.startsWith("/passport/") && !path.startsWith("/notify/")) {
            return chain.proceed(request)
        }

        if (shouldExclude(path)) {
            return chain.proceed(request)
        }
        val params = mutableMapOf<String, String>()
        // The query is merged after the body, so a key present in both takes the query value.
        params.putAll(getParamFromBody(request))
        params.putAll(getParamFromQuery(request))
        // 切换账号接口需要根据session对应的domain发送
        if (path.contains("/switch/v2")) {
            val sessionKeyHeader = request.headers.firstOrNull { it.name == "target-session-key" }
            val sessionKey = sessionKeyHeader?.value
            if (sessionKey != null) {
                // When the session has no login domain, the switch request falls through to the
                // normal resolution below.
                val loginDomain = BDAccountDelegateInner.instance().getMultiAccountItemWithSessionId(sessionKey).loginDomain
                if (!loginDomain.isNullOrEmpty()) {
                    return chain.proceed(createNewRequest(request, loginDomain, TTPManager.getTTPContext()?.deviceRedirectInfo))
                }
            }
        }
        // 个别接口不包含用户信息，但还是需要用context中的domain
        if (shouldNotGetDomain(path, params)) {
            val domain = TTPManager.getTTPContext()?.domain
            if (!domain.isNullOrEmpty()) {
                return chain.proceed(createNewRequest(request, domain, TTPManager.getTTPContext()?.deviceRedirectInfo))
            }
            return chain.proceed(request)
        }
        // noSaveToContext is true only for an exact path match in the companion list.
        val newDomain = getDomain(path, params, path in noSaveToContextPaths)

        if (newDomain.isNullOrEmpty()) {
            if (paramContainsUserInfo(params)) {
                TTPHelper.mobRequestFail()
                TTAccountInit.getConfig().exceptionReporter?.let {
                    val data = HashMap<String, String>()
                    data["url"] = path
                    val e = Throwable(data.toString())
                    it.reportBizException("TTPInterceptorRequestFail", e, data.toString(), data, true)
                }
                // With enforcement on, the synthetic failure is returned and nothing is sent.
                // Without it, the request goes out with its original host.
                return if (TTAccountInit.getConfig().enforceLoginAssurance()) {
                    getFailResponse(chain)
                }
                else {
                    chain.proceed(request)
                }
            }
            return chain.proceed(request)
        } else {
            return chain.proceed(createNewRequest(request, newDomain, TTPManager.getTTPContext()?.deviceRedirectInfo))
        }
    }

    private fun shouldExclude(path: String): Boolean {
        val excludePaths = ttpSettingsProvider.get().exclude_paths
        // Exact string match, so a path differing only by a trailing slash is not excluded.
        return excludePaths.contains(path)
    }

    /**
     * Requires a "type" parameter, decrypted when mix_mode is "1", that parses as an integer. A
     * value such as "abc" throws, is caught, and gives false. True only when the path is a
     * configured send-code path and the type is in the matching excluded list for SMS or email.
     */
    private fun shouldNotGetDomain(path: String, params: Map<String, String>): Boolean {
        try {
            if (params.containsKey("type")) {
                val type = if (params.containsKey("mix_mode") && params["mix_mode"] == "1") {
                    StringUtils.decryptWithXor(params["type"]).toInt()
                } else {
                    // 这里type是string类型的数字
                    params["type"]?.toInt() ?: 0
                }
                if (ttpSettingsProvider.get().mobile_send_code_paths.contains(path) && ttpSettingsProvider.get().exclude_sms_code_type.contains(type)) {
                    return true
                }
                if (ttpSettingsProvider.get().email_send_code_paths.contains(path) && ttpSettingsProvider.get().exclude_email_code_type.contains(type)) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
