package com.bytedance.helios.network.api.service

import app.network.event.NetworkApiEvent
import com.google.gson.JsonObject

/**
 * Reads and changes the request behind a [NetworkApiEvent]; each hooked network stack (URLConnection,
 * OkHttp, ...) hands its own implementation in with the event.
 */
interface INetworkApiService {
    fun getMethod(event: NetworkApiEvent): String?
    fun getUrl(event: NetworkApiEvent): String?
    fun getScheme(event: NetworkApiEvent): String?
    fun getDomain(event: NetworkApiEvent): String?
    fun getPath(event: NetworkApiEvent): String?
    fun getContentType(event: NetworkApiEvent): String?
    fun getContentSubType(event: NetworkApiEvent): String?
    fun getQueries(event: NetworkApiEvent): Map<String, List<String>>?
    fun getHeaders(event: NetworkApiEvent): Map<String, List<String>>?
    fun getCookies(event: NetworkApiEvent): Map<String, String>?
    fun getRequestBodyBase64(event: NetworkApiEvent): String?
    fun getRequestBodyStruct(event: NetworkApiEvent): JsonObject?
    fun getResponseBody(event: NetworkApiEvent): String?
    fun getResponseHeaders(event: NetworkApiEvent): Map<String, List<String>>?

    /** Adds (or overwrites) the given request headers; true when the request was changed. */
    fun addHeaders(event: NetworkApiEvent, headers: Map<String, String>): Boolean

    /** Removes the named request headers; true when one was present. */
    fun removeHeaders(event: NetworkApiEvent, names: List<String>): Boolean

    /** Stops the request from being sent; the caller gets [code] and [message] as the failure. */
    fun dropRequest(event: NetworkApiEvent, code: Int, message: String?)
}
