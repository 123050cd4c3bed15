// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// a service call, sent through OkHttp. A cancelled call fails with TTRequestCanceledException;
// the response body stays open until the callbacks have read it.
package com.bytedance.retrofit2;

import com.melveren.org.chromium.net.urlconnection.TTRequestCanceledException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import http.Header;
import http.Request;
import http.Response;
import httpbody.ResponseBody;

public final class SsHttpCall<T> implements Call<T> {
    private final okhttp3.Call call;
    private final Request request;
    private volatile long collectTimeMillis;

    SsHttpCall(okhttp3.Call call, Request request) {
        this.call = call;
        this.request = request;
    }

    public Request request() {
        return request;
    }

    /** Marks the moment the response is read; collectTimeMillis gives it (0 before). */
    public void doCollect() {
        collectTimeMillis = System.currentTimeMillis();
    }

    public long getCollectTimeMillis() {
        return collectTimeMillis;
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void enqueue(Callback<T> callback) {
        if (callback instanceof ExpandCallback) {
            ((ExpandCallback<T>) callback).onAsyncPreRequest(request);
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call okCall, IOException e) {
                callback.onFailure(SsHttpCall.this, okCall.isCanceled() ? new TTRequestCanceledException(e.getMessage()) : e);
            }

            @Override
            public void onResponse(okhttp3.Call okCall, okhttp3.Response okResponse) {
                try (okhttp3.Response closing = okResponse) {
                    List<Header> headers = new ArrayList<>();
                    for (kotlin.Pair<String, String> pair : okResponse.headers()) {
                        headers.add(new Header(pair.getFirst(), pair.getSecond()));
                    }
                    okhttp3.ResponseBody okBody = okResponse.body();
                    ResponseBody body = okBody == null ? null : new ResponseBody(
                            okResponse.header("Content-Type"), okBody.byteStream());
                    SsResponse<T> response = new SsResponse<>(
                            new Response(okResponse.request().url().toString(), headers, body), (T) body);
                    callback.onResponse(SsHttpCall.this, response);
                    if (callback instanceof ExpandCallback) {
                        ((ExpandCallback<T>) callback).onAsyncResponse(SsHttpCall.this, response);
                    }
                }
            }
        });
    }
}
