/*
 * Builds web page URLs on a base that switches to the BOE host when the debug service enables it.
 * It also holds relative path constants and a helper that appends one encoded query parameter.
 */
package com.ss.android.business.web.page

import com.ss.android.service.debug.IDebugService
import config.ConfigManager
import flutter.service.FlutterServiceDelegate
import app.servicelocator.ServiceLocator
import java.net.URLEncoder

object WebUrls {

    /**
     * Computed once, when the object is first initialized.
     */
    private val boeBaseUrl = "https://${ConfigManager.galoisBoeHost}/"
    private val baseUrl = "https://h5.web.example/"
    private val ehiPath = "ehi/client/web/"

    private val languageTag = FlutterServiceDelegate.getLanguageTag()

    //gauth_ai版本隐私政策
    val privacyPolicyPath = "policy?page_name=privacy_policies"

    //gauth_ai服务协议
    val termsPath = "terms?page_name=terms_of_service"

    //gauth_ai使用开源协议
    val openSourceLicensePath = "open-source-license?page_name=open_resource_license_page"

    //gauth_ai网络安全公告页面
    val auSafetyPath = "au-safety"

    /** The help page's FAQ, which the profile tab's FAQ row opens. */
    val FAQ = "faq"

    /**
     * Returns url unchanged when url, key or value is null or empty. The value is URL-encoded but
     * the key is not. For example, ("a", "k", "x y") gives "a?k=x+y", and a second call on that
     * result uses &.
     */
    fun appendParam(url: String?, key: String, value: String?): String? {
        if (url.isNullOrEmpty() || key.isNullOrEmpty() || value.isNullOrEmpty()) return url
        // Any ? anywhere in the url counts as an existing query.
        val endChar = if (!url.contains("?")) "?" else "&"
        return "$url${endChar}${key}=${URLEncoder.encode(value, "UTF-8")}"
    }

    /**
     * 获取web前端固定页面url
     */
    @JvmStatic
    fun getWebBaseUrl(): String {
        val debugService = ServiceLocator.loadFirst(
            IDebugService::class.java,
            "com/ss/android/service/debug/IDebugService"
        )
        val isBoeEnabled = debugService.isBoeEnabled()
        // The BOE flag is checked on every call rather than cached.
        return if (isBoeEnabled) "${boeBaseUrl}${ehiPath}" else
            "${baseUrl}${ehiPath}"
    }

    fun resolveUrl(path: String): String {
        // Plain concatenation: the base ends with /, so path should not start with one.
        return getWebBaseUrl() + path
    }

    /**
     * ref is appended raw as to=; when ref is null or empty, only id is set. For example, id 42
     * gives the base plus gauth-ai/html/wiki-detail/index.html?id=42.
     */
    fun getWikiDetailUrl(wikiId: String, ref: String?): String {
        return WebUrls.resolveUrl(
            "gauth-ai/html/wiki-detail/index.html?id=${wikiId}${
                if (ref.isNullOrEmpty()) {
                    ""
                } else "&to=$ref"
            }")
    }
}
