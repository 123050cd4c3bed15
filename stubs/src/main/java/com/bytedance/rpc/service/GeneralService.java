// Stand-in for the RPC SDK's GeneralService (outside SDK, not served by any registry): plain HTTP
// calls by URL. Like RpcClient, it sends to the RPC base URL (RpcClient.baseUrl()): the given
// URL's path and query are kept, its scheme and host replaced.
package com.bytedance.rpc.service;

import com.bytedance.rpc.RpcClient;
import com.bytedance.rpc.RpcException;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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
}
