// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package webrouter

import android.content.Context
import android.net.Uri
import com.bytedance.hybrid.spark.security.WebRouterType
import com.bytedance.hybrid.spark.util.d_2

/**
 * The container's web-route security check around a navigation: only http(s) urls are checked,
 * and with no security service here a check only logs the route.
 */
object WebRouteUtils {
    @JvmStatic
    fun isSecurityCheckSkipped(url: String): Boolean =
        Uri.parse(url).scheme.let { it != "http" && it != "https" }

    @JvmStatic
    fun checkNavigation(url: String, type: WebRouterType, context: Context) {
        d_2.b("WebRouteUtils", "check $type navigation to $url", null)
    }

    @JvmStatic
    fun onNavigated(url: String, type: WebRouterType, context: Context) {
        d_2.b("WebRouteUtils", "$type navigated to $url", null)
    }
}
