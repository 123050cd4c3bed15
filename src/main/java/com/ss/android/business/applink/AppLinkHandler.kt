/*
 * Routes incoming deep-link URLs on the main thread. consumeUrlAsync first checks whether the URL
 * is enabled, then either opens it through SchemeRouter, sends expired solution links to the home
 * route, or passes solution and personalize-price URIs to acceptPendingUri. acceptPendingUri keeps
 * the URI in PendingAppLink while the app is in the background, and otherwise broadcasts it
 * locally with a receive timestamp. handleCreateSeoFailure clears that pending URI and, in the
 * foreground, opens a no-permission page with a title and message.
 */
package com.ss.android.business.applink

import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import androidx.core.net.toUri
import logging.Logger
import app.lifecycle3.ActivityStackManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.launchIn
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import flutter.service.DeepLinkSource
import router.Router
import router.SchemeRouter

object AppLinkHandler {
    /**
     * Solution paths are compared by exact equality with Uri.path, so a path such as "/solution/"
     * does not count as a solution link.
     */
    @JvmField
    val SOLUTION_PATHS = listOf("/solution", "/amp/solution")

    @JvmStatic
    fun consumeUrl(url: String, linkSource: DeepLinkSource) {
        // consumeUrl returns at once, and the routing and any route opening happen later on the
        // main dispatcher.
        GlobalScope.launchIn(Dispatchers.Main) {
            consumeUrlAsync(url, linkSource)
        }
    }

    private fun consumeUrlAsync(url: String, linkSource: DeepLinkSource) {
        linkLog { "consumeUrl" }
        runCatching {
            val uri = url.toUri()
            // The flow-line check comes first, so a flow-line URL gets the placeholder page name
            // even when its source is PUSH.
            val pageName = when {
                isFromFlowLine(url) -> PageNames.place_holder.value
                linkSource == DeepLinkSource.PUSH -> PageNames.push.value
                else -> ""
            }
            if (!isUrlEnable(BaseApplication.appContext, uri, pageName)) {
                return
            }
            // Personalize-price URIs skip both the solution-path check and the expiry check.
            if (uri.isPersonalizePriceUrl()) {
                acceptPendingUri(uri)
                return
            }
            // Non-solution URLs open directly and are never checked for expiry.
            if (SOLUTION_PATHS.none { path -> uri.path == path }) {
                SchemeRouter.buildRoute(BaseApplication.appContext, url).open()
                return
            }
            // An expired solution link is never delivered; the user lands on the home route
            // instead.
            if (url.isExpired()) {
                SchemeRouter.buildRoute(BaseApplication.appContext, Router.HOME).open()
                return
            }
            acceptPendingUri(uri)
        }.onFailure {
            linkLog(
                isError = true,
                throwable = it
            ) {
                "error=${it.message}"
            }
        }
    }

    private fun acceptPendingUri(uri: Uri) {
        // In the background the URI is only stored, so a later link replaces an earlier one that
        // has not been handled.
        if (ActivityStackManager.inBackground) {
            PendingAppLink.pendingUri = uri
            linkLog { "inBackground, set pendingUri = $uri" }
        } else {
            LocalBroadcast.send(
                LocalBroadcast.ACTION_ACCEPT_URI,
                Bundle().apply {
                    putParcelable(ParamKeys.KEY_URI, uri)
                    // elapsedRealtime counts time since boot and is not affected by wall-clock
                    // changes, so receivers can measure delivery delay reliably.
                    putLong(ParamKeys.KEY_RECEIVED_TIME, SystemClock.elapsedRealtime())
                }
            )
            linkLog { "send ACTION_ACCEPT_URI, uri = $uri" }
        }
    }

    @JvmStatic
    fun handleCreateSeoFailure(isInSolutionFragment: Boolean = false) {
        Logger.d("AppLinkHandler", "createSeoFail")
        Logger.d("UrlProcessRecord", "end process Url ")
        // The pending URI is cleared first, so the failed link is not left waiting for delivery.
        PendingAppLink.pendingUri = null
        if (isInSolutionFragment) {
            GlobalLoadingHelper.cancelLoading()
        }
        // The failure page is opened only when the app is in the foreground.
        if (!ActivityStackManager.inBackground) {
            val route = SchemeRouter.buildRoute(BaseApplication.appContext, "pribelor://no_permission_page")
            route.intent.putExtra(
                "title",
                getString(R.string.gauth_cant_solve_yet)
            )
            route.intent.putExtra(
                "content",
                getString(R.string.empty_view_desc)
            )
            route.open()
        }
    }
}
