/*
 * Contract turning an OkHttp Request into a PreloadSource.
 */
package com.bytedance.news.preload.cache;

import internal.sdk.news.preload.cache.PreloadSource;

import okhttp3.Request;

public interface Fetcher {

    PreloadSource fetch(Request request);

}
