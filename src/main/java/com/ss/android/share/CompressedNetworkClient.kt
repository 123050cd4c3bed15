/*
 * Sends GET requests and JSON POST requests through a Retrofit service that is created anew for
 * each call. Each call splits the url into a host, a relative path and a params map, then builds
 * INetworkApi for that host and runs the request synchronously on the calling thread. postJson
 * serializes the JSON, compresses bodies longer than 128 bytes, and names the encoding in a
 * Content-Encoding header. No state is kept between calls, and getHost and prepare do nothing.
 */
package com.ss.android.share

import android.text.TextUtils
import android.util.Pair
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.frameworks.baselib.network.http.util.UrlSplit
import com.bytedance.retrofit2.mime.ByteArrayBody
import com.bytedance.ttnet.INetworkApi
import com.bytedance.ttnet.utils.RetrofitUtils
import com.ss.android.common.utility.utils.TextHolder
import http.Header
import logging.Logger
import network.NetworkClient
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.util.LinkedList
import java.util.zip.Deflater
import java.util.zip.GZIPOutputStream

class CompressedNetworkClient : NetworkClient {

    override fun getHost() {
    }

    override fun prepare() {
    }

    /**
     * Returns "" for an empty url; otherwise result.text is left as TextHolder set it unless
     * an INetworkApi is obtained for the host.
     */
    override fun get(url: String?): String {
        val result = TextHolder()

        // A null or empty url returns at once, without building a service or touching the network.
        if (TextUtils.isEmpty(url)) {
            result.text = ""
        } else {
            // First, decompose the origin url.
            // We should use the absolute host url to create the retrofit client
            // and also the relative api url to trigger the request
            val params = mutableMapOf<String, String>()
            // params is handed to hostAndPath to fill, then sent next to the path instead of
            // inside it.
            val urlPair = UrlSplit.hostAndPath(url, params)
            val host = urlPair.first
            val api = urlPair.second
            val iNetworkApi = RetrofitUtils.createService(host, INetworkApi::class.java)
            val extraHeadList = LinkedList<Header>()

            if (iNetworkApi != null) {
                // The query pairs that hostAndPath put into params are passed apart from the api path.
                val ssResponse = iNetworkApi.doGet(true, 20480, api, params, extraHeadList, null)
                    .execute()
                result.text = ssResponse.body()
                val statusCode = ssResponse.raw.status
            }
        }

        return result.text
    }

    /**
     * Returns null for a null or empty url or when no service can be created; otherwise returns
     * the body of the executed POST.
     */
    override fun postJson(url: String?, jsonObject: JSONObject): String? {
        // Kotlin's toByteArray encodes as UTF-8, which matches the charset in the Content-Type
        // header added below.
        val requestBody = jsonObject.toString().toByteArray()

        val compressType = NetworkUtils.CompressType.GZIP
        if (url.isNullOrEmpty()) {
            return null
        }
        var contentEncoding: String?
        var finalBody: ByteArray?

        if (requestBody != null && requestBody.isNotEmpty()) {
            try {
                val pair = when {
                    // Small bodies are sent as they are with no encoding header. A 7-byte body
                    // such as {"a":1} stays raw, while a 129-byte body goes on to compression.
                    requestBody.size <= 128 -> Pair(requestBody, null)
                    compressType == NetworkUtils.CompressType.GZIP -> {
                        // The GZIPOutputStream is closed by its own use block before toByteArray
                        // runs, so the gzip trailer is already written into out when the bytes are
                        // taken.
                        ByteArrayOutputStream(8 * 1024).use { out ->
                            GZIPOutputStream(out).use { it.write(requestBody) }
                            Pair(out.toByteArray(), "gzip")
                        }
                    }

                    compressType == NetworkUtils.CompressType.DEFLATER -> {
                        ByteArrayOutputStream(8 * 1024).use { out ->
                            val deflater = Deflater().apply {
                                setInput(requestBody)
                                finish()
                            }
                            val buf = ByteArray(8 * 1024)
                            // deflate fills at most 8 KiB per pass, so the loop drains the output
                            // chunk by chunk until finished() reports the end of the input. end
                            // then releases the deflater's native memory.
                            while (!deflater.finished()) {
                                val bytes = deflater.deflate(buf)
                                out.write(buf, 0, bytes)
                            }
                            deflater.end()
                            Pair(out.toByteArray(), "deflate")
                        }
                    }

                    else -> Pair(requestBody, null)

                }
                finalBody = pair.first
                contentEncoding = pair.second
            } catch (e: Throwable) {
                // Any compression failure falls back to the raw bytes with no encoding, so the
                // request is still sent uncompressed.
                Logger.w("NetStatusUtil", "tryCompressData error", e)
                finalBody = requestBody
                contentEncoding = null
            }
        } else {
            // An empty JSON serialization is posted as a zero-length body.
            finalBody = ByteArray(0)
            contentEncoding = null
        }

        val extraHeadList = ArrayList<Header>()
        // Content-Encoding is added only when the body was actually compressed, so the server
        // never gets an encoding that does not match the bytes.
        if (contentEncoding != null) {
            extraHeadList.add(Header("Content-Encoding", contentEncoding))
        }
        extraHeadList.add(Header("Content-Type", "application/json; charset=utf-8"))

        // First, decompose the origin url.
        // We should use the absolute host url to create the retrofit client
        // and also the relative api url to trigger the request
        val params = mutableMapOf<String, String>()
        val urlPair = UrlSplit.hostAndPath(url, params)
        val outerHost = urlPair.first
        val api = urlPair.second
        val iNetworkApi = RetrofitUtils.createService(outerHost, INetworkApi::class.java)

        // When createService gives no service, the request is skipped and null is returned.
        return iNetworkApi?.let {
            it.postBody(
                -1,
                api,
                params,
                ByteArrayBody(null, finalBody, emptyArray()),
                extraHeadList
            ).execute().body()
        }
    }
}
