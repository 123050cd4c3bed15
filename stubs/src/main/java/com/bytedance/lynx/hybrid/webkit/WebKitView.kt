// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid.webkit

import android.content.Context
import android.view.View
import android.webkit.WebView
import kit.KitView

/** A web kit view: the page loads in a WebView, with the headers of its init params. */
class WebKitView(context: Context, private val params: WebKitInitParams) : KitView(context) {
    override val contentView: WebView = WebView(context)

    override fun u(url: String) {
        super.u(url)
        contentView.loadUrl(url, params.headers)
    }

    override fun a() {
        contentView.stopLoading()
    }
}
