/*
 * Reports the outcome of a request with both sides wrapped: onSuccess and onFail take the same
 * RequestWrapper and ResponseWrapper pair, typed by the request and response types.
 */
package com.bytedance.bytewebview.network;

import sdk.core.webview.network.RequestWrapper;
import sdk.core.webview.network.ResponseWrapper;
import sdk.core.webview.network.WebRequest;
import sdk.core.webview.network.WebResponse;

// 请求发起方的回调
public interface RequestEngine$WrapperCallback<T extends WebRequest, R extends WebResponse> {

    void onSuccess(RequestWrapper<T> request, ResponseWrapper<R> response);

    void onFail(RequestWrapper<T> request, ResponseWrapper<R> response);
}
