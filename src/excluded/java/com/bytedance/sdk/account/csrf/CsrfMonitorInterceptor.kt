/*
 * Observes passport requests to record how CSRF tokens travel. It reads request headers and the
 * Retrofit invocation, lets the request proceed, then inspects response set-cookie headers and the
 * stored cookie. Results go into a per-thread map that is cleared at the start of each monitored
 * request. That map is turned into app-log events after the response returns.
 */
package com.bytedance.sdk.account.csrf

import android.net.Uri
import android.text.TextUtils
import com.bytedance.retrofit2.Invocation
import com.bytedance.retrofit2.SsResponse
import com.bytedance.sdk.account.platform.api.IAccountSettingsService
import com.bytedance.sdk.account.platform.base.AuthorizeFramework
import com.bytedance.sdk.account.utils.CsrfCookieHelper
import com.ss.android.common.lib.AppLogNewUtils
import config.ConfigProvider
import http.Request
import network.intercept.Interceptor
import org.json.JSONObject

object CsrfMonitorInterceptor : Interceptor {
    /**
     * Each thread gets its own map, so requests intercepted on different threads build separate
     * event payloads.
     */
    private val localParams = object : ThreadLocal<HashMap<String, String>>() {
        override fun initialValue() = HashMap<String, String>()
    }

    private val params: HashMap<String, String>
        get() = localParams.get()!!

    /**
     * Read once, on the first passport request, and cached for the process, so later settings
     * changes do not take effect.
     */
    private val isEnable by lazy {
        switchFromSetting
    }

    private fun needCsrf(request: Request): Boolean {
        return Uri.parse(request.url).path?.contains("/passport/") == true
    }

    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        val request = chain.request()
        // 只监控 passport 请求
        if (!needCsrf(request) || !isEnable) {
            return chain.proceed(request)
        }
        var hasCsrfInHeader = ""
        var hasCsrfInSetCookie = false
        var hasCsrfInCookie = ""
        val uri = Uri.parse(request.url)
        // The map is shared across calls on this thread and cleared here so values from an earlier
        // request do not reach this request's events.
        params.clear()
        // 基础信息
        params["host"] = uri.host
        params["path"] = uri.path
        params["request_referer"] = request.headers("Referer")?.get(0)?.value ?: ""
        params["request_user_agent"] = request.headers("User-Agent")?.get(0)?.value ?: ""
        // 判断 header 中是否有 csrf_token
        hasCsrfInHeader = request.headers("x-tt-passport-csrf-token")?.get(0)?.value ?: ""
        params["has_csrf_in_header"] = if (hasCsrfInHeader.isNotEmpty()) "1" else "0"
        // Without tags or an Invocation tag the invocation is null, and the name below becomes
        // null#null.
        val methodCall = request.tags?.let { Invocation::class.java.cast(it[Invocation::class.java]) }
        val invocation = methodCall?.method()
        // method call 方法名
        params["invocation_name"] = "${invocation?.declaringClass?.name}#${invocation?.name}"
        val isFromAccountSdk = if (request.method == "GET") {
            try {
                uri.getQueryParameter("account_sdk_source") == "app"
            } catch (e: Exception) {
                false
            }
        } else {
            // For other methods the flag comes from the first argument that is a Map, e.g. a form
            // map holding account_sdk_source=app; no such argument gives false.
            methodCall?.arguments()?.firstOrNull { it is Map<*, *> }?.let { (it as Map<*, *>)["account_sdk_source"] == "app" } ?: false
        }
        // 是否是帐号基础库请求
        params["from_accountsdk"] = if (isFromAccountSdk) "1" else "0"
        val res = chain.proceed(request)
        // 判断响应头中是否有带 csrf_token 的 set-cookie
        res.headers().filter { it.name == "set-cookie" }.forEach {
            if (it.value.contains("passport_csrf_token") || it.value.contains("passport_csrf_token_default")) {
                hasCsrfInSetCookie = true
                return@forEach
            }
        }
        params["has_csrf_in_set_cookie"] = if (hasCsrfInSetCookie) "1" else "0"

        // 请求中的token和cookie中的token是否相等，以及cookie中是否有csrf
        hasCsrfInCookie = CsrfCookieHelper.getTokenFromCookie(request.url, "CsrfMonitorInterceptor")
        params["has_csrf_in_cookie"] = if (hasCsrfInCookie.isNotEmpty()) "1" else "0"
        // Both sides empty counts as a match, e.g. no header token and no cookie token gives
        // request_csrf_token_match 1.
        val isTokenEqual = hasCsrfInHeader == hasCsrfInCookie
        params["request_csrf_token_match"] = if (isTokenEqual) "1" else "0"
        if (!isFromAccountSdk) {
            bypassSdkEvent()
        }
        // A token update in the response takes precedence; otherwise a missing header token still
        // logs an error even in the empty-empty match above. passport_request is always sent last,
        // from the same map.
        if (hasCsrfInSetCookie) {
            setCookieEvent()
        } else {
            if (!isTokenEqual || hasCsrfInHeader.isEmpty()) {
                errorEvent()
            }
        }
        passportRequestEvent()
        return res
    }

    private fun bypassSdkEvent() {
        // Events are sent only when a monitor is configured; the same rule holds for the three
        // event helpers below.
        if (null != ConfigProvider.instance().monitor) {
            AppLogNewUtils.onEventV3("passport_request_bypassed_sdk", JSONObject(params as Map<*, *>))
        }
    }

    private fun errorEvent() {
        if (null != ConfigProvider.instance().monitor) {
            AppLogNewUtils.onEventV3("passport_csrf_token_error", JSONObject(params as Map<*, *>))
        }
    }

    private fun passportRequestEvent() {
        if (null != ConfigProvider.instance().monitor) {
            AppLogNewUtils.onEventV3("passport_request", JSONObject(params as Map<*, *>))
        }
    }

    private fun setCookieEvent() {
        if (null != ConfigProvider.instance().monitor) {
            AppLogNewUtils.onEventV3("passport_csrf_token_update", JSONObject(params as Map<*, *>))
        }
    }

    /**
     * Expects settings like {"csrf_monitor_switch":{"enable_interceptor":true}}; a missing
     * service, empty or malformed settings, or any thrown error yields false. Unlike isEnable,
     * this getter re-reads on every access.
     */
    val switchFromSetting: Boolean
        get() {
            try {
                val service = AuthorizeFramework.getService(IAccountSettingsService::class.java)
                val accountSettingsConfig = service?.accountSettingsConfig
                if (!TextUtils.isEmpty(accountSettingsConfig)) {
                    val settingsJson = JSONObject(accountSettingsConfig)
                    val switchObj = settingsJson.optJSONObject("csrf_monitor_switch")
                    return switchObj?.optBoolean("enable_interceptor") == true
                }
            } catch (e: Throwable) {
            }
            return false
        }
}
