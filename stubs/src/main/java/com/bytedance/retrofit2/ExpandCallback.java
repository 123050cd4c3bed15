// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// a callback that also sees the request before it is sent and reads the response on the
// network thread, after onResponse.
package com.bytedance.retrofit2;

import http.Request;

public interface ExpandCallback<T> extends Callback<T> {
    void onAsyncPreRequest(Request request);

    void onAsyncResponse(SsHttpCall<?> call, SsResponse<?> response);
}
