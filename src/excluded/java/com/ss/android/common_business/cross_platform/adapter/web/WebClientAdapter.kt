/*
 * Hooks a web page host so that resource requests go through a GeckoWebViewClient and WebView
 * permission requests go through WebAudioCapturePermission. The outer onCreate registers one inner
 * handler on the host's extendable WebViewClient and one on its extendable WebChromeClient. Each
 * handler then registers its own listener under an event name in its own onCreate. The handlers
 * are inner classes so that the permission listener can reach the outer plugin's context when a
 * request arrives.
 */
package com.ss.android.common_business.cross_platform.adapter.web

import android.webkit.PermissionRequest
import com.bytedance.hybrid.spark.page.SparkActivity
import com.ss.android.business.web.wrapper.WebAudioCapturePermission
import com.ss.android.common.utility.extension.findActivity
import com.ss.android.common_business.cross_platform.adapter.SparkContextFactory
import com.ss.android.common_business.cross_platform.adapter.activity.EhiSparkActivityAdapter
import hybrid.extension.BaseExtension
import hybrid.extension.WebPlugin
import hook.WebChromeClientHook
import hook.WebViewClientHook
import app.hybrid4.WebPageHost

class WebClientAdapter : BaseExtension<WebPageHost>(), WebPlugin {

    override fun onCreate() {
        register(getPlugin().extendableWebViewClient, ShouldInterceptRequestHandler())
        register(getPlugin().extendableWebChromeClient, PermissionRequestHandler())
    }

    inner class ShouldInterceptRequestHandler : BaseExtension<WebViewClientHook>() {
        /**
         * Created once per handler, with the handler itself passed in, and reused for every
         * shouldInterceptRequest event.
         */
        val interceptor = GeckoWebViewClient(this)
        override fun onCreate() {
            registerListener("shouldInterceptRequest", interceptor, 7000)
        }
    }

    inner class PermissionRequestHandler : BaseExtension<WebChromeClientHook>() {
        val permissionHandler = object : WebChromeClientHook.Listener() {
            override fun onPermissionRequest(request: PermissionRequest) {
                // The context is read when the request arrives, not when the listener is built. If
                // it is null, both the requester and the context passed on are null.
                val context = this@WebClientAdapter.getPlugin().context
                WebAudioCapturePermission.handlePermissionRequest(
                    request = request,
                    // Only Spark activities carry an activity adapter with a permission requester.
                    permissionRequester = ((context?.let(::findActivity) as? SparkActivity)
                        ?.let(SparkContextFactory::getActivityAdapter) as? EhiSparkActivityAdapter)
                        ?.activityResultDispatcher,
                    context = context,
                    logTag = "spark",
                )
            }

            // Ties this listener to the enclosing PermissionRequestHandler as its owner.
            override fun getOwner() = this@PermissionRequestHandler
        }

        override fun onCreate() {
            registerListener("onPermissionRequest", permissionHandler, 7000)
        }
    }
}
