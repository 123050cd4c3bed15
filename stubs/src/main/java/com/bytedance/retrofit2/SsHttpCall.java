// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// a service call. enqueue runs the request through its interceptors (the global ones of
// RetrofitUtils, and a Retrofit's own) on OkHttp's threads and sends it through OkHttp; a cancelled
// call fails with TTRequestCanceledException. The response body stays open until the callbacks
// have read it. execute sends it on the caller's thread and reads the body with the converter.
package com.bytedance.retrofit2;

import com.bytedance.ttnet.utils.RetrofitUtils;
import com.melveren.org.chromium.net.urlconnection.TTRequestCanceledException;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import http.Header;
import http.Request;
import http.Response;
import httpbody.ResponseBody;
import network.intercept.Interceptor;
import network.intercept.RealInterceptorChain;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public final class SsHttpCall<T> implements Call<T> {
    private final OkHttpClient client;
    private final Request request;
    private final RequestBody body;
    private final List<Interceptor> interceptors;
    private final Converter<ResponseBody, T> converter;
    private volatile okhttp3.Call current;
    private volatile okhttp3.Response openResponse;
    private volatile boolean canceled;
    private volatile long collectTimeMillis;

    public SsHttpCall(OkHttpClient client, Request request, RequestBody body) {
        this(client, request, body, RetrofitUtils.getInterceptors(), null);
    }

    /** A call that runs the given interceptors and reads the answer body with the converter. */
    public SsHttpCall(OkHttpClient client, Request request, RequestBody body, List<Interceptor> interceptors,
                      Converter<ResponseBody, T> converter) {
        this.client = client;
        this.request = request;
        this.body = body;
        this.interceptors = interceptors;
        this.converter = converter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public SsResponse<T> execute() throws IOException {
        try {
            SsResponse<?> response = new Chain(0, request).proceed(request);
            Object raw = response.body();
            if (converter == null || !(raw instanceof ResponseBody)) {
                return (SsResponse<T>) response;
            }
            // The body is read once and kept, so the raw response can still be read after the conversion.
            ResponseBody body = (ResponseBody) raw;
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            try (java.io.InputStream in = body.inputStream()) {
                byte[] buffer = new byte[8192];
                for (int read; in != null && (read = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, read);
                }
            }
            Response rawResponse = response.getRaw();
            Response kept = rawResponse == null ? null : new Response(rawResponse.getUrl(), rawResponse.getHeaders(),
                    new ResponseBody(body.mimeType(), new java.io.ByteArrayInputStream(bytes.toByteArray())),
                    rawResponse.getStatus()).withReason(rawResponse.getReason());
            return new SsResponse<>(kept,
                    converter.convert(new ResponseBody(body.mimeType(), new java.io.ByteArrayInputStream(bytes.toByteArray()))));
        } catch (UncheckedIOException e) {
            throw e.getCause();
        } finally {
            okhttp3.Response open = openResponse;
            if (open != null && converter != null) {
                open.close();
            }
        }
    }

    /** A body as this call's answer type: read by its converter (as it is without one). */
    @SuppressWarnings("unchecked")
    public T toResponseBody(ResponseBody body) throws IOException {
        return converter == null ? (T) body : converter.convert(body);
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
        canceled = true;
        okhttp3.Call call = current;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void enqueue(Callback<T> callback) {
        if (callback instanceof ExpandCallback) {
            ((ExpandCallback<T>) callback).onAsyncPreRequest(request);
        }
        client.dispatcher().executorService().execute(() -> {
            try {
                SsResponse<T> response;
                try {
                    response = (SsResponse<T>) new Chain(0, request).proceed(request);
                } catch (UncheckedIOException e) {
                    IOException cause = e.getCause();
                    callback.onFailure(this, canceled ? new TTRequestCanceledException(cause.getMessage()) : cause);
                    return;
                } catch (RuntimeException e) {
                    callback.onFailure(this, e);
                    return;
                }
                callback.onResponse(this, response);
                if (callback instanceof ExpandCallback) {
                    ((ExpandCallback<T>) callback).onAsyncResponse(this, response);
                }
            } finally {
                okhttp3.Response open = openResponse;
                if (open != null) {
                    open.close();
                }
            }
        });
    }

    /** Sends the request as the interceptors left it. */
    private SsResponse<ResponseBody> execute(Request finalRequest) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(finalRequest.getUrl())
                .method(finalRequest.getMethod(), body);
        for (Header header : finalRequest.getHeaders()) {
            builder.addHeader(header.getName(), header.getValue());
        }
        okhttp3.Call call = client.newCall(builder.build());
        current = call;
        if (canceled) {
            call.cancel();
        }
        okhttp3.Response okResponse;
        try {
            okResponse = call.execute();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        openResponse = okResponse;
        List<Header> headers = new ArrayList<>();
        for (kotlin.Pair<? extends String, ? extends String> pair : okResponse.headers()) {
            headers.add(new Header(pair.getFirst(), pair.getSecond()));
        }
        okhttp3.ResponseBody okBody = okResponse.body();
        ResponseBody responseBody = okBody == null ? null
                : new ResponseBody(okResponse.header("Content-Type"), okBody.byteStream());
        return new SsResponse<>(new Response(okResponse.request().url().toString(), headers, responseBody, okResponse.code())
                .withReason(okResponse.message()),
                responseBody);
    }

    /** The interceptor chain: each interceptor in turn, then the request itself. */
    private final class Chain extends RealInterceptorChain {
        private final int index;
        private final Request chainRequest;

        Chain(int index, Request chainRequest) {
            this.index = index;
            this.chainRequest = chainRequest;
        }

        @Override
        public SsResponse<?> proceed(Request next) {
            if (index < interceptors.size()) {
                return interceptors.get(index).intercept(new Chain(index + 1, next));
            }
            return execute(next);
        }

        @Override
        public Request request() {
            return chainRequest;
        }

        @Override
        public Call<?> call() {
            return SsHttpCall.this;
        }
    }
}
