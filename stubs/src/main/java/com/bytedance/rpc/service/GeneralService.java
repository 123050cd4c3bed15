// Stand-in for the RPC SDK's GeneralService (outside SDK, not served by any registry): plain HTTP
// calls by URL. Like RpcClient, it sends to the RPC base URL (RpcClient.baseUrl()): the given
// URL's path and query are kept, its scheme and host replaced.
package com.bytedance.rpc.service;

import com.bytedance.rpc.RpcClient;
import com.bytedance.rpc.RpcException;
import com.google.gson.Gson;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.rpc.callback.RpcCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONObject;

public final class GeneralService {
    private static final OkHttpClient http = new OkHttpClient();

    private GeneralService() {
    }

    /** A GET of url; the answer's body as a String, or parsed by Gson into any other type. */
    @SuppressWarnings("unchecked")
    public static <T> T b(String url, Class<T> responseType) {
        HttpUrl given = HttpUrl.get(url);
        HttpUrl base = HttpUrl.get(RpcClient.baseUrl());
        HttpUrl target = given.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        try (Response response = http.newCall(new Request.Builder().url(target).get().build()).execute()) {
            if (!response.isSuccessful()) {
                throw new RpcException(response.code(), "HTTP " + response.code() + " for " + target, null);
            }
            String body = response.body() == null ? "" : response.body().string();
            return responseType == String.class ? (T) body : new Gson().fromJson(body, responseType);
        } catch (IOException e) {
            throw new RpcException(RpcException.CODE_UNKNOWN, e.getMessage(), e);
        }
    }

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /** An asynchronous GET of url with params as its query; the answer (a JSON object) as a HashMap. */
    public static void c(String url, Map<String, Object> params, Map<String, String> headers, RpcCallback<Object> callback) {
        HttpUrl.Builder target = target(url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            target.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        send(new Request.Builder().url(target.build()).get(), headers, callback);
    }

    /** An asynchronous form-encoded POST of params to url. */
    public static void a(String url, Map<String, Object> params, Map<String, String> headers, RpcCallback<Object> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        send(new Request.Builder().url(target(url)).post(form.build()), headers, callback);
    }

    /** An asynchronous POST of params to url as a JSON object. */
    public static void d(String url, Map<String, Object> params, Map<String, String> headers, RpcCallback<Object> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), new JSONObject(params).toString());
        send(new Request.Builder().url(target(url)).post(body), headers, callback);
    }

    private static HttpUrl target(String url) {
        HttpUrl base = HttpUrl.get(RpcClient.baseUrl());
        // A path with no host (an empty host setting before it) is taken on the base URL.
        HttpUrl given = url.startsWith("/") ? base.resolve(url) : HttpUrl.get(url);
        return given.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    private static void send(Request.Builder request, Map<String, String> headers, RpcCallback<Object> callback) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        Handler main = new Handler(Looper.getMainLooper());
        executor.execute(() -> {
            try (Response response = http.newCall(request.build()).execute()) {
                if (!response.isSuccessful()) {
                    RpcException error = new RpcException(response.code(), "HTTP " + response.code(), null);
                    main.post(() -> callback.onFailure(error));
                    return;
                }
                String body = response.body() == null ? "" : response.body().string();
                HashMap<?, ?> answer = new Gson().fromJson(body.isEmpty() ? "{}" : body, HashMap.class);
                main.post(() -> callback.onSuccess(answer));
            } catch (IOException | RuntimeException e) {
                RpcException error = new RpcException(RpcException.CODE_UNKNOWN, e.getMessage(), e);
                main.post(() -> callback.onFailure(error));
            }
        });
    }
}
