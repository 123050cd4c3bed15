package com.ss.android.business.applink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ss.android.common.utility.context.BaseApplication
import logging.Logger
import router.SchemeRouter

/**
 * What AppLinkHandler checks a link with and hands it on by, written from its calls (no file holds
 * them). A link is taken when the route table has its page or it is a solution or price link; a
 * solution link with an `expire_time` (epoch milliseconds) in the past has expired.
 */
enum class PageNames(val value: String) {
    place_holder("place_holder"),
    push("push"),
}

/** Extras of an accepted link. */
object ParamKeys {
    const val KEY_URI = "uri"
    const val KEY_RECEIVED_TIME = "received_time"
}

/** Broadcasts within the app: sent to this package only. */
object LocalBroadcast {
    const val ACTION_ACCEPT_URI = "com.ss.android.business.applink.ACTION_ACCEPT_URI"

    fun send(action: String, extras: Bundle) {
        val context = BaseApplication.appContext
        context.sendBroadcast(Intent(action).setPackage(context.packageName).putExtras(extras))
    }
}

private const val PERSONALIZE_PRICE_PATH = "/personalize_price"

fun isFromFlowLine(url: String): Boolean =
    Uri.parse(url).getBooleanQueryParameter("flow_line", false)

fun Uri.isPersonalizePriceUrl(): Boolean = path == PERSONALIZE_PRICE_PATH

fun String.isExpired(): Boolean {
    val expireTime = Uri.parse(this).getQueryParameter("expire_time")?.toLongOrNull() ?: return false
    return expireTime < System.currentTimeMillis()
}

@Suppress("UNUSED_PARAMETER")
fun isUrlEnable(context: Context, uri: Uri, pageName: String): Boolean {
    val enable = SchemeRouter.resolve(uri.toString()) != null ||
        AppLinkHandler.SOLUTION_PATHS.contains(uri.path) || uri.isPersonalizePriceUrl()
    linkLog { "isUrlEnable=$enable page=$pageName" }
    return enable
}

internal fun linkLog(isError: Boolean = false, throwable: Throwable? = null, message: () -> String) {
    if (isError) Logger.e("AppLinkHandler", message(), throwable) else Logger.d("AppLinkHandler", message())
}
