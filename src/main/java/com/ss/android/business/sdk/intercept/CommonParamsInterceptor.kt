/*
 * Adds shared headers and URL query parameters to every outgoing request, and answers the request
 * locally with an error when the device is offline. The offline check runs first; if it returns
 * early, nothing below it runs. Otherwise a copy of the request gets extra headers from the
 * region, store-region and device-profile providers. Its URL is then rebuilt with language,
 * install-time and optional render-version parameters. The rebuilt request is passed on through
 * chain.proceed.
 */
package com.ss.android.business.sdk.intercept

import android.net.Uri
import app.privacy2.StoreRegionProxy
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.retrofit2.SsResponse
import com.pribelor.common.business.utility.UrlParams
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.toAppLanguageTag
import com.ss.android.common.utility.language.LanguageSwitchManager
import com.ss.android.common.utility.utils.SystemUtils
import com.ss.android.components_api.gecko_api.GeckoDelegate
import com.ss.android.infrastructure.abtest.NetworkSpeedExperiment
import com.ss.android.infrastructure.region.RegionResolver
import deviceprofile.DeviceProfileServiceProxy
import httpbody.ResponseBody
import java.util.Locale
import http.Header
import http.Request
import http.Response
import network.intercept.Interceptor
import network.intercept.RealInterceptorChain

/*
 * Adds common headers and common url query params; returns an error response when offline.
 */
class CommonParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        chain as RealInterceptorChain

        val request = chain.request

        // The request is answered here without reaching the network when offline, unless the host
        // is exempt or the speed experiment is on; chain.proceed is never called.
        val isConnected = NetworkUtils.isNetworkAvailable(BaseApplication.appContext)
        // 当启用网速测试实验时，不触发网络断开异常，允许请求正常发出
        if (!isConnected && !GeckoDelegate.shouldBypassLocalNoNetwork(request.url) && !NetworkSpeedExperiment.isEnabled) {
            val typedString = ResponseBody("text/plain", "Not connected to the network".byteInputStream())
            // The error carries the original URL, a fixed status number, and the offline message
            // as both the body and the X-TT-LOGID header value.
            return SsResponse.error<Any?>(
                typedString, Response(
                    request.url,
                    390141201,
                    "Not connected to the network",
                    listOf(
                        Header("X-TT-LOGID", "Not connected to the network")
                    ),
                    typedString
                )
            )
        }

        val newRequest = Request.Builder(request)

        // The common headers are appended only when the request already has a header list; a null
        // list stays null. Entries that already exist are not replaced, so a name can appear
        // twice.
        newRequest.headers = request.headers?.toMutableList()?.also {
            // add common headers
            it.add(Header("X-GM-Api-Version", "20220305"))
            it.add(Header("region", RegionResolver.getCurrentRegion().code))
            StoreRegionProxy.getStoreRegionHeader().forEach{
                entry -> it.add(Header(entry.key, entry.value))
            }
            DeviceProfileServiceProxy.getDeviceProfileHeader().forEach { entry ->
                it.add(Header(entry.key, entry.value))
            }
        }

        // A null or blank URL is turned into an empty string and set on the new request as it is.
        request.url.let {
            if (it.isNullOrBlank()) {
                return@let ""
            }
            val uri = Uri.parse(it)
            val builder = uri.buildUpon()
            // A URL without a scheme gets https, so a value like "host/path" becomes an absolute
            // https URL before the parameters are appended.
            if (uri.scheme.isNullOrBlank()) {
                builder.scheme("https")
            }
            val language = LanguageSwitchManager.getCurrentLanguageCode()
            // With a chosen language, both app_language and user_language are set to it. Without
            // one, only app_language is set, taken from the default locale, and user_language is
            // left out.
            if (language.isNullOrBlank()) {
                // use system language if LanguageSwitchManager has no language code
                val locale = Locale.getDefault()
                builder.appendQueryParameter("app_language", locale.toAppLanguageTag())
            } else {
                builder.appendQueryParameter("app_language", language)
                builder.appendQueryParameter("user_language", language)
            }
            builder.appendQueryParameter("sys_language", LanguageSwitchManager.systemLanguage)

            // The install time from SystemUtils is divided by 1000, which drops the remainder. For
            // example, 1,700,500 becomes 1700.
            builder.appendQueryParameter(
                "last_install_time_sec",
                (SystemUtils.getInstallTime(BaseApplication.instance) / 1000).toString()
            )
            // The parameter is added only when the version string is non-blank.
            GeckoDelegate.getGauthAiSolveRenderVersion().takeIf { version -> version.isNotBlank() }?.let { version ->
                builder.appendQueryParameter("gauth_ai_solve_render", version)
            }
            // The same final URL that is set on the request is also recorded through UrlParams.
            UrlParams.recordParamsFromUrl(builder.build().toString())
            builder.build().toString()
        }.let { newUrl ->
            newRequest.url(newUrl)
        }

        return chain.proceed(newRequest.build())
    }
}
