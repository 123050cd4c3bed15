// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid.webkit

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.common.ErrorInfo
import com.bytedance.hybrid.spark.api.b_2
import kit.KitView

/**
 * A web kit view: the page loads in a WebView, with the headers of its init params; [lifeCycle]
 * hears when the page finished loading or failed to.
 */
class WebKitView(context: Context, private val params: WebKitInitParams) : KitView(context) {
    @JvmField
    var lifeCycle: b_2? = null

    override val contentView: WebView = WebView(context).also { view ->
        view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                lifeCycle?.onLoadSuccess(this@WebKitView)
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                lifeCycle?.onLoadFailed(this@WebKitView, failingUrl.orEmpty(), ErrorInfo().apply { this.errorCode = errorCode; errorMessage = description })
            }
        }
    }

    override fun u(url: String) {
        super.u(url)
        contentView.loadUrl(url, params.headers)
    }

    override fun a() {
        contentView.stopLoading()
    }
}
