// Stand-in for the network SDK's URL helpers (outside SDK, not served by any registry): splits an
// absolute URL into the host part a client is made for and the path it calls, moving the query
// parameters into the given map.
package com.bytedance.frameworks.baselib.network.http.util;

import android.util.Pair;

import java.util.Map;

import okhttp3.HttpUrl;

public final class UrlSplit {
    private UrlSplit() {
    }

    public static Pair<String, String> hostAndPath(String url, Map<String, String> query) {
        HttpUrl parsed = HttpUrl.get(url);
        for (String name : parsed.queryParameterNames()) {
            query.put(name, parsed.queryParameter(name));
        }
        String host = parsed.scheme() + "://" + parsed.host() + (parsed.port() == HttpUrl.defaultPort(parsed.scheme()) ? "" : ":" + parsed.port());
        return new Pair<>(host, parsed.encodedPath());
    }
}
