/*
 * Gate for TNC requests and responses. Each callback wraps the method, URL, headers and body in a
 * TTKNetworkRequest and asks TTKOrbu whether to block it, returning false only when the answer
 * blocks. Requests and responses are told apart by the dataflow id placed in tracker data. Any
 * Throwable yields true, so a failing check lets the traffic through.
 */
package com.bytedance.privacy.sandbox.channel.network.interceptor

import com.bytedance.ttnet.tnc.TNCManager
import com.jalnemex.core.TTKOrbu
import com.jalnemex.core.adapter.TTKNetworkRequest
import com.jalnemex.core.adapter.isBlock

import java.util.Locale
import java.util.TreeMap

import http.Header

object TncSandboxInterceptor : TNCManager.TncRequestInterceptor {
    override fun isTncRequestProceed(
        method: String?,
        url: String?,
        requestHeaders: List<Header>?,
        body: String?
    ): Boolean {
        return try {
            !TTKOrbu.shouldInterceptTTKRequest(
                TTKNetworkRequest(
                    url = url,
                    method = method,
                    headers = convertHeaders(requestHeaders),
                    body = body?.toByteArray(),
                    trackerExtraData = mutableMapOf("x-tt-dataflow-id" to "738197762")
                )
            ).isBlock()
        } catch (t: Throwable) {
            true
        }
    }

    override fun isTncResponseProceed(
        method: String?,
        url: String?,
        responseHeaders: List<Header>?,
        body: String?
    ): Boolean {
        return try {
            !TTKOrbu.shouldInterceptTTKRequest(
                TTKNetworkRequest(
                    url = url,
                    method = method,
                    headers = convertHeaders(responseHeaders),
                    body = body?.toByteArray(),
                    trackerExtraData = mutableMapOf("x-tt-dataflow-id" to "738197763")
                )
            ).isBlock()
        } catch (t: Throwable) {
            true
        }
    }

    /**
     * Groups repeated header names into one list under a lower-cased key, and the case-insensitive
     * TreeMap also merges names that differ only in case. For example, Accept: a and accept: b
     * become accept → [a, b] in arrival order. Null input gives null.
     */
    private fun convertHeaders(headers: List<Header>?): Map<String, List<String>>? {
        return headers?.let {
            TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER).apply {
                headers.forEach { header ->
                    val lowerKey = header.name.lowercase(Locale.US)
                    val values = get(lowerKey) ?: arrayListOf()
                    values.add(header.value)
                    put(lowerKey, values)
                }
            }
        }
    }
}
