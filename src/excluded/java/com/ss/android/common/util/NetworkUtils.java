/*
 * Fetches a URL's body as a string with a GET request and reports the current network type.
 * fetchUrlContent splits the URL into domain and path, collects its query parameters into an
 * ordered map, gets an INetworkApi for that domain and runs a GET with no extra headers. If no API
 * object is available it returns an empty string rather than null. The nested interface lets a
 * caller supply a network type.
 */
package com.ss.android.common.util;

import android.content.Context;
import android.util.Pair;

import com.bytedance.common.utility.NetworkUtils.NetworkType;
import com.bytedance.ttnet.INetworkApi;
import com.bytedance.ttnet.utils.RetrofitUtils;

import core.common.http.url.UrlUtils;
import core.common.net.NetResponse;
import http.Header;

import f.z.q_2;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class NetworkUtils {
    @Deprecated
    public static String fetchUrlContent(int flag, String requestUrl) throws Exception {
        // When q_2.e reports true for the URL, the method returns null and sends no request.
        if (q_2.e(requestUrl)) {
            return null;
        }
        // The URL and this empty ordered map both go to parseUrl, and the same map is later sent
        // as the request's query parameters.
        Map<String, String> paramList = new LinkedHashMap<>();
        // The pair's first element is used as the domain and its second as the path.
        Pair<String, String> urlPair = UrlUtils.parseUrl(requestUrl, paramList);
        String domain = (String) urlPair.first;
        String path = (String) urlPair.second;
        INetworkApi networkApi = RetrofitUtils.b(domain, INetworkApi.class);
        List<Header> interceptors = new LinkedList<>();
        String responseStr;
        if (networkApi != null) {
            NetResponse response = networkApi.doGet(true, flag, path, paramList, interceptors, null).execute();
            responseStr = (String) response.body;
            int statusCode = response.raw.status;
        } else {
            // Callers can tell an empty string here, meaning no API object was available, apart
            // from the null returned for a URL rejected at the start.
            responseStr = "";
        }
        return responseStr;
    }

    public interface NetworkTypeInterceptor {
        NetworkType getNetworkType();
    }

    public static NetworkType getNetworkType(Context context) {
        return com.bytedance.common.utility.NetworkUtils.d(context);
    }
}
