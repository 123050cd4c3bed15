/*
 * Carries out the inherited h_2 request methods through INetworkApi: doGet, doPost with form
 * fields, postBody with a raw body, and postDataStream, which returns raw bytes. Each method
 * splits the URL with splitBaseAndPath, builds an INetworkApi bound to the base part, and turns
 * the header map into a Header list with toHeaderList. It then executes the call and returns `.b`
 * of the executed call, or reads that value's byte stream in e. Methods c, d and e convert any
 * exception into CommonHttpException. No state is kept between calls, since every call builds its
 * own API instance.
 */
package com.ss.android.business.sdk.applog

import android.net.Uri
import android.util.Pair
import androidx.core.util.component1
import androidx.core.util.component2
import com.bytedance.common.utility.CommonHttpException
import com.bytedance.common.utility.h_2
import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException
import com.bytedance.retrofit2.mime.c_2
import com.bytedance.ttnet.utils.RetrofitUtils
import com.ss.common.network.INetworkApi
import logging.Logger
import netclient.Header
import requestcontext.CommonParamsContext
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

class AppLogNetworkClient : h_2() {

    companion object {
        /**
         * Returns an empty list for a null map; otherwise it returns one Header per entry, in the
         * map's iteration order.
         */
        @JvmStatic
        fun toHeaderList(headers: Map<String, String>?): List<Header> {
            val list = ArrayList<Header>()
            if (headers != null) {
                for ((key, value) in headers) {
                    list.add(Header(key, value))
                }
            }
            return list
        }

        @JvmStatic
        fun splitBaseAndPath(url: String): Pair<String, String> {
            val parsed = Uri.parse(url)
            val base = StringBuilder()
            val scheme = parsed.scheme
            val host = parsed.host
            val port = parsed.port
            // A URL with no host, such as a bare "/a/b", leaves base empty, and only the path part
            // is returned.
            if (host != null) {
                if (scheme != null) {
                    base.append(scheme).append("://")
                }
                base.append(host)
                // Uri reports -1 when no port is written, so a default port is not added to base.
                if (port > 0) {
                    base.append(':').append(port)
                }
            }

            val path = parsed.path
            val query = parsed.query
            val fullPath = if (query != null) {
                "$path?$query"
            } else {
                path
            }

            return Pair(base.toString(), fullPath)
        }
    }

    /**
     * Exceptions from this GET are not converted, so callers see them exactly as thrown.
     */
    override fun a(
        url: String,
        headers: Map<String, String>?,
        options: h_2.a_2?,
    ): String {
        val (base, path) = splitBaseAndPath(url)
        val networkApi = RetrofitUtils.f(INetworkApi::class.java, base)
        val headerList: List<Header> = toHeaderList(headers)

        // When options is null, the flag passed as the first doGet argument is true.
        val commonParams = options?.a ?: true

        val resp = networkApi.doGet(
            commonParams,  // commonParams:Z
            -1,
            path,
            LinkedHashMap(),
            headerList,    // headers
            CommonParamsContext()
        ).execute().b

        return resp
    }

    @Throws(CommonHttpException::class)
    override fun c(
        url: String,
        params: List<Pair<String, String>>?,
        headers: Map<String, String>?,
        options: h_2.a_2?,
    ): String {
        try {
            val (base, path) = splitBaseAndPath(url)
            val networkApi = RetrofitUtils.f(INetworkApi::class.java, base)
            val headerList: List<Header> = toHeaderList(headers)

            // Params are copied into a map, so a repeated name keeps its first position but takes
            // its last value: [(k,1),(k,2)] sends k=2 only.
            val map = LinkedHashMap<String, String>()
            if (params != null) {
                for ((first, second) in params) {
                    map[first] = second
                }
            }
            val commonParams = options?.a ?: true

            val resp = networkApi.doPost(
                commonParams,  // commonParams:Z
                -1,
                path,
                LinkedHashMap(),
                map,
                headerList,    // headers
                CommonParamsContext()
            ).execute().b

            return resp
        } catch (e: Exception) {
            // An HTTP error keeps its status code; any other failure, including one from URL
            // parsing, is reported with status 0.
            if (e is HttpResponseException) {
                val statusCode = e.statusCode
                throw (CommonHttpException(statusCode, e.message))
            } else {
                throw (CommonHttpException(0, e.message))
            }
        }
    }

    @Throws(CommonHttpException::class)
    override fun d(
        url: String,
        body: ByteArray?,
        headers: MutableMap<String, String>?,
        options: h_2.a_2?,
    ): String {
        try {
            val (base, path) = splitBaseAndPath(url)
            val networkApi = RetrofitUtils.f(INetworkApi::class.java, base)

            // Content-Type is taken out of the caller's own map, so it travels only with the body
            // object and not as a separate header. The caller's map is changed as a side effect,
            // and a null map leaves the type null.
            var contentType: String? = null
            headers?.run {
                contentType = headers["Content-Type"]
                headers.remove("Content-Type")
            }
            val headerList: List<Header> = toHeaderList(headers)

            val commonParams = options?.a ?: true

            val resp = networkApi.postBody(
                commonParams,  // commonParams:Z
                -1,
                path,
                LinkedHashMap(),
                c_2(contentType, body),
                headerList,    // headers
                CommonParamsContext()
            ).execute().b

            return resp
        } catch (e: Exception) {
            if (e is HttpResponseException) {
                val statusCode = e.statusCode
                throw (CommonHttpException(statusCode, e.message))
            } else {
                throw (CommonHttpException(0, e.message))
            }
        }
    }

    @Throws(CommonHttpException::class)
    override fun e(
        url: String,
        data: ByteArray,
        headers: MutableMap<String, String>?
    ): ByteArray? {
        var inputStream: InputStream? = null
        var baos: ByteArrayOutputStream? = null
        try {
            val (base, path) = splitBaseAndPath(url)
            val networkApi = RetrofitUtils.f(INetworkApi::class.java, base)
            var contentType: String? = null
            headers?.run {
                contentType = headers["Content-Type"]
                headers.remove("Content-Type")
            }

            val headerList: List<Header> = toHeaderList(headers)

            // Unlike the other methods, this call gets no common-params flag or options; the body
            // object also gets a name made of "AppLog" followed by the current time in
            // milliseconds.
            val resp = networkApi.postDataStream(
                -1,
                path,
                c_2(contentType, data, "AppLog${System.currentTimeMillis()}"),
                headerList,
                true
            ).execute().b


            // The body is drained in 1024-byte chunks until read returns -1; an empty body yields
            // an empty array.
            inputStream = resp.byteStream()
            baos = ByteArrayOutputStream()

            val b = ByteArray(1024)
            var len: Int

            while (inputStream.read(b)
                    .also { len = it } != -1
            ) {
                baos.write(b, 0, len)
            }

            return baos.toByteArray()
        } catch (e: Exception) {
            if (e is HttpResponseException) {
                val statusCode = e.statusCode
                throw (CommonHttpException(statusCode, e.message))
            } else {
                throw (CommonHttpException(0, e.message))
            }
        } finally {
            // Each stream is closed in its own try, and close failures are only logged. This way
            // one failure does not skip the other close, hide the returned bytes, or replace an
            // exception already being thrown.
            try {
                inputStream?.close()
            } catch (e: IOException) {
                Logger.instance.w("AppLogNetworkClient ", "inputStream error", e)
            }
            try {
                baos?.close()
            } catch (e: IOException) {
                Logger.instance.w("AppLogNetworkClient ", "baos error", e)
            }
        }
    }
}
