/*
 * Lets an activity keep one bridge handler per WebView and look it up again.
 */
package com.ss.android.business.web.bridge

import android.webkit.WebView

public interface IJSBridgeActivity {
    fun putJsBridgeHandler(webView: WebView, handler: IBaseJsBridgeHandler)
    fun getJsBridgeHandler(webView: WebView): IBaseJsBridgeHandler?
}
