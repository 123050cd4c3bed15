/*
 * Holds preload settings (cache, allowed schemes and hosts, on/off flag) and serves page URLs from
 * the cache. loadSource requires a non-empty URL, preloading switched on and a passing canPreload
 * before SourceLoader looks the URL up in the cache under a UrlKey. getWebResource turns a loaded
 * source into a WebView response.
 */
package com.bytedance.news.preload.cache;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.bytedance.news.preload.cache.api.IPreLoadData;
import com.bytedance.news.preload.cache.api.ISourceData;

import internal.base.text.util.StringConcat;
import internal.sdk.news.preload.cache.PreloadSource;
import internal.sdk.news.preload.cache.SourceLoader;
import internal.sdk.news.preload.cache.UrlKey;

import java.util.Arrays;
import java.util.List;

public class TTPreload {
    /**
     * When true, getInstance throws and loadSource builds a log string.
     */
    public static boolean debug;
    public static volatile TTPreload instance;
    public Cache cache;
    public List<String> hosts;
    public boolean preloadEnabled;
    /**
     * Matched by substring in matchesAny, so one entry can accept several schemes.
     */
    public List<String> schemes = Arrays.asList("http", "https");

    /**
     * The scheme check is a substring test, so "https" passes via "http"; a host must equal an entry
     * or be a subdomain of it, so "cdn.example.com" matches entry "example.com". A null or empty
     * host list allows every host.
     */
    public boolean canPreload(String url) {
        Uri uri = Uri.parse(url);
        if (matchesAny(this.schemes, uri.getScheme())) {
            List<String> list = this.hosts;
            if (list == null || list.isEmpty() || hostMatches(this.hosts, uri.getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty host never matches; the dot is required, so "badexample.com" does not match
     * entry "example.com".
     */
    private boolean hostMatches(List<String> patterns, String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        for (String pattern : patterns) {
            if (host.equals(pattern) || host.endsWith("." + pattern)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty value never matches; a pattern found anywhere in the value counts.
     */
    public final boolean matchesAny(List<String> patterns, String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        for (String pattern : patterns) {
            if (value.contains(pattern)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Never creates an instance: it returns whatever instance holds, possibly null, and throws
     * whenever debug is set.
     */
    public static TTPreload getInstance() {
        if (debug) {
            throw new IllegalStateException("TTPreloadConfig is null");
        }
        if (instance == null) {
            synchronized (TTPreload.class) {
                TTPreload current = instance;
            }
        }
        return instance;
    }

    /**
     * Null for an empty URL, disabled preloading, or a URL rejected by canPreload.
     */
    public PreloadSource loadSource(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (!this.preloadEnabled) {
            return null;
        }
        if (debug) {
            StringConcat.concat("\u8bf7\u6c42preload_cache===", url);
        }
        if (canPreload(url)) {
            return SourceLoader.load(this.cache, new UrlKey(url));
        }
        return null;
    }

    public WebResourceResponse getWebResource(ISourceData sourceData) {
        return SourceLoader.toWebResourceResponse(sourceData);
    }

    public interface IStrategy {
        @Deprecated
        String dynamicUa(String url);

        boolean usePreload();

        @Deprecated
        boolean willDisableUa(String url);

        boolean canPreLoad(String url, String tag);

        boolean canPreLoad(IPreLoadData preLoadData);
    }
}
