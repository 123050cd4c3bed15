package app.core.common.business.bridge

import android.content.Context
import android.webkit.JavascriptInterface
import com.ss.android.business.tryademo.TryADemoActivity

/**
 * The JavaScript interface that the try-a-demo web view gets as "EHIBridge": the page calls
 * exit(json) when it is done, and the hosting page ends with the JSON's values as its result.
 */
class JsBridge(private val context: Context) {
    @JavascriptInterface
    fun exit(json: String?) {
        (context as? TryADemoActivity)?.handleJsExit(json)
    }
}
