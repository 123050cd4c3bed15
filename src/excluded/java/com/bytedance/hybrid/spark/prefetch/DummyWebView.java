/*
 * Subclass of AbsDummyIWebView whose only override, getUrl, returns the URL given to its
 * constructor.
 */
package com.bytedance.hybrid.spark.prefetch;

import com.bytedance.sdk.xbridge.protocol.interfaces.AbsDummyIWebView;

import org.jetbrains.annotations.NotNull;

public final class DummyWebView extends AbsDummyIWebView {
    public final String url;

    @Override
    @NotNull
    public final String getUrl() {
        return url;
    }

    public DummyWebView(String url2) {
        super();
        this.url = url2;
    }
}
