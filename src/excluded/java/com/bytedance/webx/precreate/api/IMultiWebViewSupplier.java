/*
 * Declares a WebView cache keyed by business key strings, with registration by PreCreateConfig,
 * lookup, removal, resizing and a monitor hook.
 */
package com.bytedance.webx.precreate.api;

import android.content.Context;
import android.webkit.WebView;

import webx.runtime.base.precreate.config.PreCreateConfig;

public interface IMultiWebViewSupplier {

    WebView get(Context context, String bizKey);

    boolean remove(String bizKeyStr, WebView webView, boolean isFromHost);

    void resize(String bizKeyStr, int maxSize);

    WebView fetchCachedWebView(String bizKeyStr, int searchSize);

    /**
     * Both registration methods return an IMultiWebViewSupplier, which allows calls to be chained.
     */
    IMultiWebViewSupplier registerWebView(String bizKeyStr, PreCreateConfig preBuildConfig);

    IMultiWebViewSupplier registerMonitorCallback(IPreCreateMonitor monitor);

}
