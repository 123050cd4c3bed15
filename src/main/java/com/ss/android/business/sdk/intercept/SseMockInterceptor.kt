/*
 * Sends matching server-sent-event requests to a local mock server, but only when the debug
 * service has SSE mocking enabled. Three things are checked in order: the debug switch, an Accept
 * header containing text/event-stream, and a mock base that is a bare origin. If any check fails,
 * the request goes on unchanged. Otherwise the request path is matched against the configured path
 * list and, on a match, the URL is rewritten before proceed.
 */
package com.ss.android.business.sdk.intercept

import app.debug2.DebugServiceProxy
import com.bytedance.retrofit2.SsResponse
import logging.Logger
import http.Request
import network.intercept.Interceptor
import network.intercept.RealInterceptorChain

/**
 * SSE 请求 mock 拦截器：仅当 debug 配置开启时，将配置列表中的 SSE 路径重写到指定 base URL。
 *
 * 使用 [SafeUriParser] 做路径与 mock base 的解析。
 * 用完整路径匹配，且仅当 mock base 为 host-root（无 path）时重写。
 */
class SseMockInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        chain as RealInterceptorChain
        val request = chain.request

        if (!DebugServiceProxy.instance.sseMockEnabled) {
            return chain.proceed(request)
        }

        // The match ignores case in both the header name and the value, so "Text/Event-Stream;
        // charset=utf-8" counts. With no headers at all, the request is treated as not SSE.
        val accept = request.headers?.any {
            it.name.equals("Accept", ignoreCase = true) &&
                it.value.lowercase().contains("text/event-stream")
        } ?: false
        if (!accept) {
            return chain.proceed(request)
        }

        val mockBaseUrl = DebugServiceProxy.instance.sseMockBaseUrl.trim()
        val mockPaths = DebugServiceProxy.instance.sseMockPaths
        val mockBaseOrigin = SafeUriParser.parseUri(mockBaseUrl)
            ?.takeIf { it.scheme?.lowercase() in setOf("http", "https") }
            ?.takeIf { !it.host.isNullOrBlank() && it.rawUserInfo == null && it.rawQuery == null && it.rawFragment == null }
            ?.takeIf { it.rawPath.isNullOrEmpty() || it.rawPath == "/" }
            ?.let { "${it.scheme.lowercase()}://${it.rawAuthority}" }

        val requestUri = if (mockBaseOrigin != null) SafeUriParser.parseUri(request.url) else null
        // A URL with an empty path is matched as "/". The comparison uses the raw, still-encoded
        // path, which must exactly equal an entry in sseMockPaths.
        val path = requestUri?.rawPath?.takeIf { it.isNotEmpty() } ?: "/"
        val newUrl = if (mockBaseOrigin != null && requestUri != null && path in mockPaths) {
            // Only the last path segment is carried over to the mock. For example,
            // "/api/v1/stream?x=1" becomes "<origin>/stream?x=1". A path ending in "/" keeps its
            // whole path instead.
            val segment = path.substringAfterLast('/')
            "$mockBaseOrigin${segment.let { if (it.isEmpty()) path else "/$it" }}" +
                (requestUri.rawQuery?.let { "?$it" } ?: "")
        } else {
            null
        }

        if (newUrl != null) {
            Logger.instance.i("SSEMockInterceptor", "rewrite SSE request to local mock, method=${request.method}, path=$path")
            val newRequest = Request.Builder(request).apply { url(newUrl) }.build()
            return chain.proceed(newRequest)
        }
        return chain.proceed(request)
    }
}
