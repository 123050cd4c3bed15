/*
 * Sends crash-upload HTTP requests through RetrofitCrashService and turns each reply into a pair:
 * an int taken from the response or from its exception, and the raw body bytes. fetch and report
 * both build their header list with buildHeaders. That method merges the caller's headers with any
 * supplied by the global MapProvider. Both drain the response body with readAll, which
 * MultipartBody reuses for its own upload.
 */
package app.multipart;

import android.util.Pair;

import com.bytedance.crash.g0_2;
import com.bytedance.crash.upload.network.RetrofitCrashService;
import com.bytedance.frameworks.baselib.network.http.cronet.impl.CronetIOException;
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.retrofit2.l0_2;
import com.bytedance.ttnet.utils.RetrofitUtils;

import httpbody.ResponseBody;
import http.Header;
import map.provider.MapProvider;
import map.provider.Transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CrashReportClient implements Transport {
    /**
     * Request headers here come only from the MapProvider, because buildHeaders gets null and the
     * caller's map is passed separately. When the provider adds none, the overload without a
     * header list is used. Unlike report, any failure here reaches the caller as an exception.
     */
    public final Pair<Integer, byte[]> fetch(String url, Map<String, String> headers) throws IOException {
        List<Header> hs = buildHeaders(null);

        RetrofitCrashService service = (RetrofitCrashService) RetrofitUtils.f(RetrofitCrashService.class, url);
        com.bytedance.retrofit2.d_2<ResponseBody> call = 0 < hs.size()
                ? service.fetch(url, hs, headers, false)
                : service.fetch(url, headers, false);
        l0_2 response = call.execute();
        byte[] data = readAll(((ResponseBody) response.b).in());

        return new Pair<Integer, byte[]>(response.a.b, data);
    }

    /**
     * Posts the body with a JSON content type and never throws from the call. On failure the
     * content stays null. The int is then taken from an HttpResponseException or a
     * CronetIOException, or stays 0 for any other error.
     */
    public final Pair<Integer, byte[]> report(String url, byte[] body, Map<String, String> headers) {
        RetrofitCrashService service = (RetrofitCrashService) RetrofitUtils.f(RetrofitCrashService.class, url);
        List<Header> hs = buildHeaders(headers);

        com.bytedance.retrofit2.d_2<ResponseBody> call = service.report(url,
                new com.bytedance.retrofit2.mime.c_2("application/json; charset=utf-8", body), hs, false);
        int statusCode = 0;
        byte[] content = null;
        try {
            l0_2 response = call.execute();
            content = readAll(((ResponseBody) response.b).in());
            statusCode = response.a.b;
        } catch (Throwable e) {
            try {
                if (e instanceof HttpResponseException) {
                    statusCode = ((HttpResponseException) e).getStatusCode();
                }
                if (e instanceof CronetIOException) {
                    statusCode = ((CronetIOException) e).getStatusCode();
                }
            } catch (Exception ignored) {
            }
        }
        return new Pair<>(statusCode, content);
    }

    /**
     * Caller entries come first, then provider entries, so the list may hold the same name twice.
     * Nothing is deduplicated. A null or empty map yields only provider headers. An error while
     * reading the provider stops its loop but keeps the headers already added.
     */
    public static List<Header> buildHeaders(Map<String, String> headers) {
        List<Header> list = new ArrayList<Header>();
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header == null) {
                    continue;
                }
                list.add(new Header(header.getKey(), header.getValue()));
            }
        }
        try {
            MapProvider provider = g0_2.b;
            if (provider != null) {
                Map map = provider.getMap();
                if (map != null && !map.isEmpty()) {
                    Set<Map.Entry> entrySet = map.entrySet();
                    for (Map.Entry entry : entrySet) {
                        if (entry == null) {
                            continue;
                        }
                        list.add(new Header((String) entry.getKey(),
                                (String) entry.getValue()));
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return list;
    }

    /**
     * Reads in 8 KB chunks until read returns -1, then closes the stream. A null stream gives an
     * empty array rather than an exception.
     */
    public static byte[] readAll(InputStream is) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];

        if (is == null) {
            return new byte[0];
        }

        while (true) {
            int read = is.read(buffer);
            if (-1 == read) {
                break;
            }
            output.write(buffer, 0, read);
        }
        is.close();
        return output.toByteArray();
    }
}
