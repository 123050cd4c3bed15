/*
 * Extended keyed WebView pool: registration also takes a PreCreateConfig and a preload flag, and
 * the longer overload adds a preload callback and an extra Bundle. Besides fetching, recycling and
 * resizing per key, it can return a WebViewSnapshot and react to low memory with a forceShrinkTo
 * size.
 */
package com.bytedance.bytewebview.precreate;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.bytedance.bytewebview.template.IPreloadCallback;

import sdk.core.webview.precreate.PreCreateConfig;
import sdk.core.webview.precreate.WebViewSnapshot;

public interface IMultiWebViewSupplierNew  {

    /**
     * Both overloads return the supplier itself, so registrations can be chained.
     */
    IMultiWebViewSupplierNew registerWebView(String factoryKey, PreCreateConfig registerWebView,
                                             IWebViewFactory factory, int sizeLimit, boolean preload);

    IMultiWebViewSupplierNew registerWebView(String factoryKey, PreCreateConfig registerWebView,
                                             IWebViewFactory factory, int sizeLimit, boolean preload, IPreloadCallback preloadCallback,
                                             Bundle extraInfo);

    void resize(String factoryKey, int sizeLimit);

    WebView fetchCachedWebView(String factoryKey, int sizeLimit);

    void recycle(String factoryKey, WebView webView);

    WebView get(Context context, String factoryKey, boolean isSync);

    WebViewSnapshot getSnapshot(Context context, String factoryKey);

    void onLowMemory(int forceShrinkTo);
}
