// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// the typed response of a call, over the raw response.
package com.bytedance.retrofit2;

import http.Response;

public final class SsResponse<T> {
    private final Response raw;
    private final T body;

    public SsResponse(Response raw, T body) {
        this.raw = raw;
        this.body = body;
    }

    /** A failed response answered without a body; the error body is the raw response's. */
    public static <T> SsResponse<T> error(Object errorBody, Response raw) {
        return new SsResponse<>(raw, null);
    }

    public static <T> SsResponse<T> success(T body, Response raw) {
        return new SsResponse<>(raw, body);
    }

    public Response getRaw() {
        return raw;
    }

    public T body() {
        return body;
    }
}
