/*
 * Generic result callback for a web request: onSuccess also receives the local flag, and onError
 * receives both the request and a response.
 */
package com.bytedance.bytewebview.network;

import sdk.core.webview.network.WebRequest;
import sdk.core.webview.network.WebResponse;

public interface CallBack<T extends WebRequest, R extends WebResponse> {

    // isLocal = true 表示是 cache 下来的结果
    public void onSuccess(T request, R response, boolean isLocal);

    public void onError(T request, R response);
}
