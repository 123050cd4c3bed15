package falcon

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

/**
 * What GeckoApi.falconIntercept hands back for a page URL: the offline answer for one of the
 * page's requests, or null to let the WebView load it from the network.
 */
fun interface FalconResponse {
    fun intercept(view: WebView?, request: WebResourceRequest?): WebResourceResponse?
}
