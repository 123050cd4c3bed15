package com.bytedance.lynx.hybrid.webkit

import android.net.Uri
import android.webkit.ConsoleMessage
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * The chrome client that the WebView hook sets on each hooked WebView's provider; it hands every
 * callback on to [webChromeClient], the chrome client the app set on the WebView.
 */
class WebChromeClientHolder : WebChromeClient() {

    var webChromeClient: WebChromeClient? = DEFAULT_CLIENT

    private val client: WebChromeClient
        get() = webChromeClient ?: DEFAULT_CLIENT

    override fun onProgressChanged(view: WebView?, newProgress: Int) =
        client.onProgressChanged(view, newProgress)

    override fun onReceivedTitle(view: WebView?, title: String?) = client.onReceivedTitle(view, title)

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean =
        client.onJsAlert(view, url, message, result)

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean =
        client.onConsoleMessage(consoleMessage)

    override fun onPermissionRequest(request: PermissionRequest?) = client.onPermissionRequest(request)

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean = client.onShowFileChooser(webView, filePathCallback, fileChooserParams)

    companion object {
        @JvmField
        val DEFAULT_CLIENT = WebChromeClient()
    }
}
