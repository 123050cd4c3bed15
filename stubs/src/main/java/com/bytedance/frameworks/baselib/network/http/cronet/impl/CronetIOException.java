// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// a failure of the native network stack, with its status code and request log.
package com.bytedance.frameworks.baselib.network.http.cronet.impl;

import java.io.IOException;

public class CronetIOException extends IOException {
    private final int statusCode;
    private final String requestLog;

    public CronetIOException(int statusCode, String requestLog) {
        super("status " + statusCode);
        this.statusCode = statusCode;
        this.requestLog = requestLog;
    }

    /** The native stack's trace code of the request; this stand-in has no native stack, so none. */
    public String getTraceCode() {
        return null;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getRequestLog() {
        return requestLog;
    }
}
