/*
 * Makes requests conditional: the last ETag stored for a URL is sent as If-None-Match, and a
 * successful response carrying an ETag replaces it.
 */
package cyvidor

import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import okhttp3.Response

public class ETagCacheInterceptor : SafeInterceptor() {

    /**
     * Keyed by the full URL string, query included, so differing queries keep separate ETags.
     */
    public val etagCache: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    public override fun produceResponse(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newBuilder = request.newBuilder()
        val url = request.url.toUrl().toString()
        val etag = etagCache.get(url)
        if (etag != null) {
            newBuilder.header("If-None-Match", etag)
        }
        val response = chain.proceed(newBuilder.build())
        // Only 2xx codes pass, so a 304 leaves the stored ETag as it is.
        if (response.isSuccessful) {
            // Header names are matched case-insensitively by lowercasing them first
            val etagHeader = response.headers.toMultimap()
                .mapKeys { it.key.lowercase() }["etag"]?.firstOrNull()
            if (etagHeader != null) {
                etagCache.put(url, etagHeader)
            }
        }
        return response
    }
}
