// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.lynx.hybrid.resourcex

import com.bytedance.forest.Forest
import com.bytedance.forest.model.q_2
import com.bytedance.lynx.hybrid.HybridEnvironment
import com.bytedance.lynx.hybrid.ResourceLoadCallback
import com.bytedance.lynx.hybrid.param.HybridContext
import hybrid.HybridInitializer
import kotlin.concurrent.thread

/** Resolves a url to the key its resource loads under. */
class g_2 {
    /**
     * Fetches [url] on a worker thread through the forest loader with the kit's resource config,
     * and hands the bytes, or the error, to [callback].
     */
    fun fetchResourceAsyncIfNeed(url: String, options: q_2, callback: ResourceLoadCallback) {
        val config = HybridInitializer.hybridConfig?.d
        if (config == null) {
            callback.onError("no resource loader configured")
            return
        }
        thread(name = "resource-fetch") {
            val response = Forest(HybridEnvironment.context, config).fetchSync(url)
            val bytes = response.provideBytes()
            if (bytes != null) callback.onResponse(response, bytes) else callback.onError(response.errorInfo ?: "fetch failed")
        }
    }

    /** The key of [url]: the url itself, without its query. */
    fun d(url: String, options: q_2): String = url.substringBefore('?')

    companion object {
        @JvmField
        val a = g_2()

        @JvmStatic
        fun d(loader: g_2, url: String, options: q_2): String = loader.d(url, options)

        /** The resource service for a container's context: [loader], once the kit is configured. */
        @JvmStatic
        fun b(loader: g_2, hybridContext: HybridContext?): g_2? =
            if (HybridInitializer.hybridConfig?.d != null) loader else null
    }
}
