/*
 * Request contract in which the result comes back through the nested Callback's single onResponse
 * method, not as a return value.
 */
package com.bytedance.bytewebview.network;

import sdk.core.webview.network.WebRequest;
import sdk.core.webview.network.WebResponse;

public interface RequestService<T extends WebRequest, R extends WebResponse> {

    public void request(T request, Callback<R> callback);

    public interface Callback<R extends WebResponse> {

        public void onResponse(R response);
    }

}
