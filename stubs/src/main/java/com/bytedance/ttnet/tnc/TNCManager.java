// Stand-in for the TTNet SDK's TNC (traffic control config) manager (outside SDK, not served by
// any registry): it holds the config and the interceptor that may stop a TNC request or response.
package com.bytedance.ttnet.tnc;

import java.util.List;

import http.Header;

public final class TNCManager {
    private static final TNCManager INSTANCE = new TNCManager();

    /** Asked before a TNC request is sent and before its response is taken; false stops it. */
    public interface TncRequestInterceptor {
        boolean isTncRequestProceed(String method, String url, List<Header> requestHeaders, String body);

        boolean isTncResponseProceed(String method, String url, List<Header> responseHeaders, String body);
    }

    private volatile TncRequestInterceptor interceptor;
    private volatile Object tncConfig;

    private TNCManager() {
    }

    public static TNCManager getInstance() {
        return INSTANCE;
    }

    public TncRequestInterceptor getInterceptor() {
        return interceptor;
    }

    public void setInterceptor(TncRequestInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    /** The TNC config last fetched; none here, as no TNC server answers. */
    public Object getTncConfig() {
        return tncConfig;
    }
}
