// Stand-in for the forest resource loader SDK (outside SDK, no registry serves it): the members the
// app calls. It does the loader's work: a url is served from memory, the offline (gecko) folder
// or a local file, the app's assets, or else the network through OkHttp.
package com.bytedance.forest

import android.content.Context
import android.net.Uri
import android.util.LruCache
import com.bytedance.forest.model.FetcherOrder
import com.bytedance.forest.model.ForestNetAPI
import com.bytedance.forest.model.Response
import com.bytedance.forest.model.g_2
import com.bytedance.forest.model.provider.BytesDataProvider
import com.bytedance.forest.model.provider.DataProvider
import com.bytedance.forest.model.provider.FileDataProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit

/** The resource loader of one business: [config] names its host, offline package and headers. */
class Forest(val application: Context, val config: g_2) {
    private val memory = LruCache<String, ByteArray>(32)

    /** Tries the fetchers of [FetcherOrder.DEFAULT_FETCHERS] in turn; the first that serves wins. */
    fun fetchSync(url: String): Response {
        val response = Response(url)
        val errors = ArrayList<String>()
        for (name in FetcherOrder.DEFAULT_FETCHERS) {
            val provider = try {
                fetch(name, url)
            } catch (t: Throwable) {
                errors += "$name: ${t.message}"
                null
            } ?: continue
            response.dataProvider = provider
            response.source = name
            response.isReady = true
            if (name != "memory") response.provideBytes()?.let { memory.put(url, it) }
            return response
        }
        response.errorInfo = errors.joinToString("; ")
        return response
    }

    private fun fetch(name: String, url: String): DataProvider? {
        val uri = Uri.parse(url)
        return when (name) {
            "memory" -> memory.get(url)?.let { BytesDataProvider(it) }
            "gecko" -> (if (uri.scheme == "file") File(uri.path ?: "") else offlineFile(uri))
                ?.takeIf { it.isFile }?.let { FileDataProvider(it) }
            "builtin" -> relativePath(uri)?.let { path ->
                BytesDataProvider(application.assets.open("${config.geckoConfig.offlineDir}/$path").use { it.readBytes() })
            }
            "cdn" -> if (uri.scheme == "http" || uri.scheme == "https") download(url) else null
            else -> null
        }
    }

    private fun offlineFile(uri: Uri): File? = relativePath(uri)?.let {
        File(application.filesDir, "${config.geckoConfig.offlineDir}/${config.geckoConfig.accessKey}/$it")
    }

    /** The url's path after the first of the config's prefixes that it starts with. */
    private fun relativePath(uri: Uri): String? {
        val path = uri.path?.trimStart('/') ?: return null
        val prefix = config.prefixList.map { it.trim('/') }.firstOrNull { it.isNotEmpty() && path.startsWith("$it/") }
        return (if (prefix == null) path else path.removePrefix("$prefix/")).takeIf { it.isNotEmpty() }
    }

    private fun download(url: String): DataProvider {
        val request = Request.Builder().url(url).apply { config.headers.forEach { (k, v) -> header(k, v) } }.build()
        client.newCall(request).execute().use { answer ->
            if (!answer.isSuccessful) throw FileNotFoundException("http ${answer.code}")
            return ForestNetAPI.HttpResponse.HttpDataProvider(answer.body!!.bytes())
        }
    }

    companion object {
        private val client = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
    }
}
