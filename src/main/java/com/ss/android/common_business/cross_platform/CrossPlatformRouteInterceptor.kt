/*
 * Decides whether a route request should open in a Spark container and, if so, opens it. matches
 * reads the host of originUrl. Hosts in SupportedContainers are claimed as they are. lynx_page,
 * webview and calculator_page requests are checked against settings flags and blacklists, and may
 * have request.url rewritten through redirect, for example to a lynxview or webview_popup
 * authority. intercept then passes request.url and the intent's string extras to
 * SparkUrlUtils.openSparkPage, so any rewrite made in matches decides which page opens.
 */
package com.ss.android.common_business.cross_platform

import app.lifecycle3.ActivityStackManager
import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common_business.cross_platform.utils.SparkUrlUtils
import com.ss.android.infrastructure.settings.IAppSettings
import router.SmartRouterInterceptor
import logging.Logger
import router.RouteRequest
import photo.question.PhotoSearchServiceProxy
import app.settings.SettingsManager
import spark.bridge.SparkServiceDelegate

/**
 * matches claims a route for Spark by returning true, and may first rewrite the request
 * url. intercept opens whatever request.url holds.
 */
class CrossPlatformRouteInterceptor : SmartRouterInterceptor {

    companion object {

        // Rebuilds the route uri with all intent extras as query parameters
        // when the target url carries no "url" parameter but the intent does.
        @JvmStatic
        fun buildInnerUrl(request: RouteRequest, target: Uri): String? {
            val url = request.url?.toUri()
            val urlParam = url?.getQueryParameter("url")
            // A non-empty url parameter already in request.url means nothing needs rebuilding, so
            // null tells callers to keep the current url.
            if (!urlParam.isNullOrEmpty()) {
                return null
            } else if (!request.intent.getStringExtra("url").isNullOrEmpty()) {
                val builder = target.buildUpon()
                request.intent.extras?.keySet()?.forEach {
                    builder.appendQueryParameter(
                        it,
                        request.intent.extras?.getString(it).orEmpty()
                    )
                }
                return builder.build().toString()
            }


            return null
        }
    }

    override fun matches(request: RouteRequest): Boolean {
        // Routing is decided from originUrl, while buildInnerUrl and the rewrites below read
        // request.url.
        val uri = request.originUrl?.toUri()
        val host = uri?.host
        val settings = SettingsManager.getSettings(IAppSettings::class.java).webViewSetting()
        // Hosts listed in SupportedContainers are claimed with request.url left untouched.
        if (host in SupportedContainers.supportedContainers) {
            return true
        } else if (host == "pribelor://lynx_page".toUri().host) {
            if (uri == null) return false
            // Prefers the url rebuilt from intent extras, then request.url; with neither, there is
            // no inner page to inspect.
            val targetUrl = buildInnerUrl(request, uri) ?: request.url ?: return false
            val resultUri = targetUrl.toUri()
            val innerUrlPath = resultUri.getQueryParameter("url")?.toUri()?.path.orEmpty()
            // Only these two exact inner paths go to Spark. E.g.
            // ?url=https%3A%2F%2Fh%2FRealTutor%2Ftemplate.js has the path /RealTutor/template.js
            // and is redirected to the same url with authority lynxview, which SparkContextFactory
            // opens as an activity.
            if (
                innerUrlPath == "/lynx-tutor/TutorProChannel/RealTutor/template.js"
                || innerUrlPath == "/RealTutor/template.js"
            ) {
                request.redirect(resultUri.buildUpon().authority("lynxview").build().toString())
                Logger.i("RealTutorRoute", "route introduction to Spark; source=lynx_page")
            } else {
                return false
            }
            return true
        } else if (host == "webview") {
            // This switch turns Spark off for every webview route before any other check.
            if (settings.sparkWebPathsAllBlack) return false
            // uri cannot be null here, because a null host would not equal webview.
            val targetUrl = buildInnerUrl(request, uri!!)
            val sparkService = SparkServiceDelegate
            // Forced Spark claims every remaining webview route, and rewrites it only when a
            // rebuilt url exists.
            if (sparkService.isForceSpark()) {
                if (targetUrl != null) {
                    request.redirect(targetUrl)
                }
                return true
            }

            // A preloadable origin is claimed with request.url unchanged.
            if (sparkService.canPreload(request.originUrl)) {
                return true
            }
            val urlParam = uri.getQueryParameter("url")
            val innerUrlPath = urlParam?.toUri()?.path
            if (uri.getQueryParameter("transparent") == "true") {
                if (!innerUrlPath.isNullOrEmpty()) {
                    // Blacklist entries match as substrings of the inner path, so an empty
                    // blacklist lets every path through to the webview_popup authority.
                    val shouldSpark = settings.sparkPopupBlackWebPaths.any {
                        innerUrlPath?.contains(
                            it
                        ) == true
                    }.not()
                    if (shouldSpark) {
                        request.redirect(
                            uri.buildUpon().authority("webview_popup").build().toString()
                        )
                    }
                    return shouldSpark
                } else {
                    // When the origin's own url parameter has no path, the path comes from the url
                    // rebuilt from extras; a null path matches no entry, so the route is claimed.
                    val parsedInnerUri = targetUrl?.let { Uri.parse(it) }
                    val reInnerUrlPath =
                        parsedInnerUri?.getQueryParameter("url")?.toUri()?.path
                    val shouldSpark = settings.sparkPopupBlackWebPaths.any {
                        reInnerUrlPath?.contains(
                            it
                        ) == true
                    }.not()
                    if (shouldSpark) {
                        targetUrl?.toUri()?.buildUpon()?.authority("webview_popup")?.build()?.toString()
                            ?.let { request.redirect(it) }
                            ?: request.redirect("")
                    }
                    return shouldSpark
                }
            } else {
                // A non-transparent route with an inner path is claimed unless blacklisted, and
                // request.url is not rewritten.
                return if (!innerUrlPath.isNullOrEmpty()) {
                    settings.sparkWebBlackPaths.any { innerUrlPath?.contains(it) == true }
                        .not()
                } else {
                    val parsedInnerUri = targetUrl?.let { Uri.parse(it) }
                    val reInnerUrlPath =
                        parsedInnerUri?.getQueryParameter("url")?.toUri()?.path
                    val canSparkOpen =
                        settings.sparkWebBlackPaths.any { reInnerUrlPath?.contains(it) == true }
                            .not()
                    if (canSparkOpen) {
                        request.redirect(targetUrl)
                    }
                    canSparkOpen
                }
            }

        } else if (host == "pribelor://calculator_page".toUri().host) {
            // Claimed only when calculatorToSpark is on. The route becomes a webview route whose
            // url parameter is the encoded calculatorUrl, so its colon and slashes stay inside one
            // parameter value.
            val canSparkOpen = settings.calculatorToSpark
            if (canSparkOpen) {
                val encodedFormViewUrl =
                    Uri.encode(PhotoSearchServiceProxy.instance.calculatorUrl)
                request.redirect(
                    "pribelor://webview/?url=$encodedFormViewUrl"
                )
            }
            return canSparkOpen
        } else {
            return false
        }
    }

    override fun intercept(context: Context?, request: RouteRequest): Boolean {
        // A claimed request with no url opens nothing but still reports itself handled.
        val url = request.url ?: return true
        // Only String extras survive, because getStringExtra yields null for other types and nulls
        // are dropped; an empty result becomes null rather than an empty map.
        val extraData = request.intent.extras?.keySet()?.associateWith {
            request.intent.getStringExtra(it)
        }?.filterValues { it != null }?.mapValues { it.value!! }?.ifEmpty { null }
        val lynxData = extraData?.get("lynxData") ?: ""
        SparkUrlUtils.openSparkPage(
            ActivityStackManager.getTopActivity() ?: context
            ?: BaseApplication.appContext,
            url,
            lynxData,
            extraData,
            null,
            null,
            false,
            null
        )
        return true
    }
}
