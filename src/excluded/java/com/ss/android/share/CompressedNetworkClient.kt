package com.ss.android.share

import android.util.Pair
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.l_2
import com.bytedance.frameworks.baselib.network.http.util.k_2
import com.bytedance.retrofit2.mime.c_2
import com.bytedance.ttnet.INetworkApi
import com.bytedance.ttnet.utils.RetrofitUtils
import com.ss.android.common.utility.utils.TextHolder
import http.Header2
import logging.Logger2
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
     * Returns "" when l_2.d(url) holds; otherwise result.text is left as TextHolder set it unless
     * an INetworkApi is obtained for the host.
     */
    override fun get(url: String?): String {
        val result = TextHolder()

        if (l_2.d(url)) {
            result.text = ""
        } else {
            // First, decompose the origin url.
            // We should use the absolute host url to create the retrofit client
            // and also the relative api url to trigger the request
            val params = mutableMapOf<String, String>()
            val urlPair = k_2.c(url, params)
            val host = urlPair.first
            val api = urlPair.second
            val iNetworkApi = RetrofitUtils.f(INetworkApi::class.java, host) as INetworkApi?
            val extraHeadList = LinkedList<Header2>()

            if (iNetworkApi != null) {
                // The query pairs that k_2.c put into params are passed apart from the api path.
                val ssResponse = iNetworkApi.doGet(true, 20480, api, params, extraHeadList, null)
                    .execute()
                result.text = ssResponse.b
                val statusCode = ssResponse.a.b
            }
        }

        return result.text
    }

    override fun postJson(url: String?, jsonObject: JSONObject): String? {
        // toByteArray() encodes as UTF-8, which matches the charset declared in the Content-Type
        // header below.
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
                    // Bodies of 128 bytes or less go out uncompressed and without
                    // Content-Encoding. A 100-byte JSON is sent as is.
                    requestBody.size <= 128 -> Pair(requestBody, null)
                    compressType == NetworkUtils.CompressType.GZIP -> {
                        // Closing the GZIPOutputStream writes the gzip trailer before
                        // toByteArray() reads the buffer, so the stream is complete.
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
                            // The loop runs until the deflater is finished because the output may
                            // exceed one 8 KB buffer. end() then frees the deflater's native
                            // memory.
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
                Logger2.w("NetStatusUtil", "tryCompressData error", e)
                finalBody = requestBody
                contentEncoding = null
            }
        } else {
            finalBody = ByteArray(0)
            contentEncoding = null
        }

        val extraHeadList = ArrayList<Header2>()
        // Content-Encoding is added only when the body was actually compressed.
        if (contentEncoding != null) {
            extraHeadList.add(Header2("Content-Encoding", contentEncoding))
        }
        extraHeadList.add(Header2("Content-Type", "application/json; charset=utf-8"))

        // First, decompose the origin url.
        // We should use the absolute host url to create the retrofit client
        // and also the relative api url to trigger the request
        val params = mutableMapOf<String, String>()
        val urlPair = k_2.c(url, params)
        val outerHost = urlPair.first
        val api = urlPair.second
        val iNetworkApi = RetrofitUtils.f(INetworkApi::class.java, outerHost) as INetworkApi?

        return iNetworkApi?.let {
            it.postBody(
                -1,
                api,
                params,
                c_2(null, finalBody, emptyArray()),
                extraHeadList
            ).execute().b
        }
    }
}
