/*
 * Single boolean check applied to an android.webkit.WebView instance.
 */
package com.bytedance.android.monitorV2.webview.base;

import android.webkit.WebView;

public interface ITTWebviewDetect
{
    boolean isTTWebview(final WebView webView);
}
