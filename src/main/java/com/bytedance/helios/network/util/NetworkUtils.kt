/*
 * Provides string-level helpers that edit URL query strings and cookie header strings, plus a
 * query parser. The editors parse pairs into insertion-ordered maps, apply the given updates, and
 * join the pairs back. In the updates, a null value deletes the key and any other value sets it.
 * The parser memoizes its results in an LRU cache keyed by the raw query string.
 */
package com.bytedance.helios.network.util

import android.util.LruCache
import java.net.URI
import java.net.URL
import java.nio.charset.StandardCharsets

/**
 * 涉及到URL处理和Cookie操作等网络相关的功能。
 */
object NetworkUtils {
    
    /**
     * Each cache holds at most 100 entries, and the least recently used entry is evicted first.
     */
    val queryCache = LruCache<String, Map<String, List<String>>>(100)
    val cookieCache = LruCache<String, Map<String, String>>(100)

    fun updateOrRemoveQueryParameters(url: URL, params: Map<String, String?>): URL {
        val urlUri = url.toURI()
        val queryData = urlUri.query ?: ""
        // The map keeps first-seen order, and a repeated key keeps its last value. Example: query
        // "a=1&b=2" with updates {a=null, c=3} yields "b=2&c=3".
        val queryParams = queryData.split("&")
            .filter { it.isNotEmpty() }
            .associate {
                val (key, value) = it.split("=")
                key to value
            }
            .toMutableMap()

        params.forEach { (key, value) ->
            if (value == null) {
                queryParams.remove(key)
            } else {
                queryParams[key] = value
            }
        }

        val newQuery = queryParams.entries.joinToString("&") { "${it.key}=${it.value}" }
        // Scheme, authority, path and fragment are carried over unchanged. Only the query is
        // replaced.
        return URI(urlUri.scheme, urlUri.authority, urlUri.path, newQuery, urlUri.fragment).toURL()
    }

    /**
     * Keys and values are URL-decoded as UTF-8. Example: "a=1&a=2&x=p=q&b" gives {a=[1,2],
     * x=[p=q]}. The split limit keeps later '=' signs inside the value, and "b" is dropped because
     * it has no '='.
     */
    fun parseQueryParameters(queryStr: String): Map<String, List<String>> {
        // An empty query returns an empty map without touching the cache.
        if (queryStr.isEmpty()) return emptyMap()
        queryCache.get(queryStr)?.let { return it }

        val parameters = HashMap<String, MutableList<String>>()
        for (param in queryStr.split('&')) {
            val pair = param.split('=', limit = 2)
            if (pair.size == 2) {
                val key = java.net.URLDecoder.decode(pair[0], StandardCharsets.UTF_8.name())
                val value = java.net.URLDecoder.decode(pair[1], StandardCharsets.UTF_8.name())
                if (!parameters.containsKey(key)) {
                    parameters[key] = mutableListOf(value)
                } else {
                    parameters[key]?.add(value)
                }
            }
        }

        queryCache.put(queryStr, parameters)
        return parameters
    }

    /**
     * The LinkedHashMap keeps the original cookie order. An updated key keeps its position, and a
     * new key is appended at the end.
     */
    fun updateOrRemoveCookies(cookieString: String, params: Map<String, String?>): String {
        val cookies = LinkedHashMap<String, String>()
        for (cookie in cookieString.split("; ")) {
            val parts = cookie.split("=").toTypedArray()
            // 没有值的条目被跳过
            if (parts.size > 1) {
                cookies[parts[0]] = parts[1]
            }
        }

        params.forEach { (key, value) ->
            if (value == null) {
                cookies.remove(key)
            } else {
                cookies[key] = value
            }
        }

        return cookies.entries.joinToString("; ") { "${it.key}=${it.value}" }
    }
}
