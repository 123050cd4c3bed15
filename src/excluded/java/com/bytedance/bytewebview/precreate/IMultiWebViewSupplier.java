/*
 * Keyed pool of WebViews: each factory key is registered with a factory and a size limit, which
 * resize can change. get hands a WebView to a caller, and recycle gives one back under its key.
 */
package com.bytedance.bytewebview.precreate;

import android.content.Context;
import android.webkit.WebView;

public interface IMultiWebViewSupplier {

    IMultiWebViewSupplier registerWebView(String factoryKey, IWebViewFactory factory, int sizeLimit);

    void resize(String factoryKey, int sizeLimit);

    WebView fetchCachedWebView(String factoryKey, int sizeLimit);

    void recycle(String factoryKey, WebView webView);

    /**
     * 拿 WebView
     */
    WebView get(Context context, String factoryKey);

}
