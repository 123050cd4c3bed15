/*
 * A router interceptor that recognises lynx_page scheme urls. When the intent's fullScreen extra
 * or the target url's fullScreen query parameter asks for full screen, it rewrites the target url
 * to the lynx_page_no_trans variant.
 */
package com.ss.android.components_impl.widget_impl

import android.content.Context
import android.net.Uri
import lib.kit.router.RouteIntent
import lib.kit.router.interceptor.SmartRouterInterceptor

class LynxSchemeInterceptor : SmartRouterInterceptor {
    override fun isLynxPageUrl(route: RouteIntent?): Boolean {
        return route?.url?.startsWith("exampleapp://lynx_page") ?: false
    }

    override fun interceptFullScreenUrl(context: Context?, route: RouteIntent?): Boolean {
        val fullScreenInt = route?.intent?.getBooleanExtra("fullScreen", false) ?: false

        // The query parameter is only parsed when the intent extra does not already request full screen
        if (fullScreenInt || java.lang.Boolean.parseBoolean(Uri.parse(route?.targetUrl).getQueryParameter("fullScreen"))) {
            route?.updateTargetUrl(route.targetUrl?.replace("exampleapp://lynx_page", "exampleapp://lynx_page_no_trans"))
        }
        // This always returns false, so the route is not reported as handled; only the url rewrite
        // takes effect.
        return false
    }
}
