/*
 * Serves locally cached images to a WebView before the normal client handles a request.
 * shouldInterceptRequest hands the request URL to the gecko delegate. A non-null response is
 * returned at once; otherwise the superclass decides. The handler given at construction is
 * returned as the client's extension.
 */
package com.ss.android.common_business.cross_platform.adapter.web;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ss.android.components_api.gecko_api.GeckoDelegate;

import hybrid.extension.BaseExtension;

import org.jetbrains.annotations.NotNull;

/**
 * Custom WebViewClient that intercepts and serves local gecko images
 */
public final class GeckoWebViewClient extends webclient.WebViewClientHook.BaseWebViewClient {
    public final WebClientAdapter.ShouldInterceptRequestHandler handler;

    public GeckoWebViewClient(WebClientAdapter.ShouldInterceptRequestHandler handler) {
        this.handler = handler;
    }

    /**
     * provide the handler object
     *
     * @return handler object
     */
    @NotNull
    @Override
    public final BaseExtension<?> getExtension() {
        return handler;
    }

    /**
     * intercepts the gecko local image resources
     *
     * @param webView            from webview
     * @param webResourceRequest WebResourceRequest
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        Uri url;
        // A null request or null URL is not skipped: the delegate is still called, with a null
        // string.
        WebResourceResponse imgResponse = GeckoDelegate.INSTANCE.interceptLocalImgResponse(
                webResourceRequest != null && (url = webResourceRequest.getUrl()) != null ? url.toString() : null
        );
        if (imgResponse != null) {
            return imgResponse;
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }
}
