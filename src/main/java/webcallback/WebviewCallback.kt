package webcallback

import android.webkit.WebView
import com.bytedance.sdk.bridge.model.IBridgeContext

/**
 * A web page host's callbacks from WebviewWrapper: the page loaded or failed (with the error code,
 * -6 when offline), and the JS bridge's errors and events for its web view.
 */
interface WebviewCallback {
    fun onLoadFinished(view: WebView?) {}

    fun onLoadError(view: WebView?, errorCode: Int) {}

    fun handle(context: IBridgeContext, type: String, code: Int, errMsg: String) {}

    fun onBridgeEvent(context: IBridgeContext) {}
}
