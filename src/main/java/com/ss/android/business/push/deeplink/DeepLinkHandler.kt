package com.ss.android.business.push.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.lifecycle3.ActivityStackManager
import com.ss.android.business.applink.AppLinkHandler
import com.ss.android.business.applink.isUrlEnable
import com.ss.android.common.utility.context.BaseApplication
import deeplink.DeepLinkInterceptor
import flutter.service.DeepLinkSource
import logging.Logger
import router.SchemeRouter

/**
 * The app's deep-link router, written from its callers (no file holds it). A link that comes
 * before the main screen is ready is kept in [pendingDeepLink], which MainActivity replays once.
 * Otherwise the top page may take it as a [DeepLinkInterceptor]; else it is opened through the
 * scheme router; a web link with no page in the route table goes to AppLinkHandler when it is an app
 * link (a solution or price link), else to the browser. A link without a scheme, or one that no
 * page takes, opens nothing.
 */
object DeepLinkHandler {
    private const val TAG = "DeepLinkHandler"

    /** Set by MainActivity when it is created and cleared when it is destroyed. */
    @Volatile
    var isMainReady = false

    /** The link and its extras that came while the main screen was not ready. */
    @Volatile
    var pendingDeepLink: Pair<String, Bundle?>? = null

    /** True once a link came before the main screen was ready, that is, it started the app. */
    @Volatile
    var isLaunchedByDeepLink = false
        private set

    /** True once a link was handled in this run. */
    @Volatile
    var isFromDeepLink = false
        private set

    fun handleDeepLink(url: String?, source: DeepLinkSource, bundle: Bundle?) {
        if (url.isNullOrEmpty()) return
        handle(url, bundle, source)
    }

    fun openDeepLink(
        url: String,
        bundle: Bundle?,
        source: DeepLinkSource,
        useCustomTabsForExternalUrl: Boolean,
        pageAnimationType: Int?,
    ) {
        Logger.d(TAG, "open $url customTabs=$useCustomTabsForExternalUrl animation=$pageAnimationType")
        handle(url, bundle, source)
    }

    /** Returns whether a page took the link (or it was queued for the main screen). */
    fun handle(url: String, bundle: Bundle?, source: DeepLinkSource?): Boolean {
        val uri = Uri.parse(url)
        if (uri.scheme.isNullOrEmpty()) {
            Logger.e(TAG, "malformed deep link $url from $source")
            return false
        }
        isFromDeepLink = true
        if (!isMainReady) {
            pendingDeepLink = url to bundle
            isLaunchedByDeepLink = true
            return true
        }
        val top = ActivityStackManager.getTopValidActivity()
        if (top is DeepLinkInterceptor && top.interceptDeepLink(uri)) {
            return true
        }
        val context: Context = top ?: BaseApplication.instance
        val route = SchemeRouter.buildRoute(context, url)
        bundle?.let { route.intent.putExtras(it) }
        if (SchemeRouter.resolve(url) == null && (uri.scheme == "http" || uri.scheme == "https")) {
            if (isUrlEnable(context, uri, "")) {
                AppLinkHandler.consumeUrl(url, source ?: DeepLinkSource.Default)
                return true
            }
            val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return runCatching { context.startActivity(intent) }.isSuccess
        }
        val opened = route.open()
        if (!opened) Logger.w(TAG, "no page for deep link $url from $source")
        return opened
    }
}
