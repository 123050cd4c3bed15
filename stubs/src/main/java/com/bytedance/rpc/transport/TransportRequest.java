// Stand-in for the RPC SDK's transport request (outside SDK, not served by any registry): what the
// client sends for one call, handed to the request interceptors (which may add headers) and, with
// its result, to the result interceptors.
package com.bytedance.rpc.transport;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TransportRequest {
    public final Class<?> service;
    public final String method;
    public final String url;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public TransportRequest(Class<?> service, String method, String url) {
        this.service = service;
        this.method = method;
        this.url = url;
    }
}
