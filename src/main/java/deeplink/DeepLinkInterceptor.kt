package deeplink

import android.net.Uri

/** A page that may take a deep link itself before it is routed. */
interface DeepLinkInterceptor {
    fun interceptDeepLink(uri: Uri): Boolean
}
