/*
 * Fresco cache key factory that builds bitmap memory-cache keys from the request URI with
 * everything up to and including the host removed, so the same path on different hosts maps to the
 * same entry. Bitmap keys also include resize, rotation and decode options. The postprocessed key
 * additionally includes the postprocessor's cache key and class name.
 */
package com.ss.android.common.imageloader.image

import android.net.Uri
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey
import com.facebook.imagepipeline.cache.CacheKeyFactory
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.Postprocessor

object ImageRequestKeyFactory : CacheKeyFactory {
    override fun getPostprocessedBitmapCacheKey(request: ImageRequest, callerContext: Any?): BitmapMemoryCacheKey {
        val postprocessor: Postprocessor? = request.postprocessor
        val postprocessorCacheKey = postprocessor?.postprocessorCacheKey
        val postprocessorName = postprocessor?.javaClass?.name
        val sourceUri: Uri = request.sourceUri

        // The key drops the URI string up to and including the host
        val host = sourceUri.host
        val uriStr = sourceUri.toString()
        val hostStart = if (host != null) uriStr.indexOf(host, sourceUri.scheme?.length ?: 0) else -1
        // A URI with no host, or one whose host is not found, uses the full string as the key.
        val uriWithoutHost = if (host != null && hostStart >= 0) uriStr.substring(hostStart + host.length) else uriStr

        return BitmapMemoryCacheKey(
            uriWithoutHost,
            request.resizeOptions,
            request.rotationOptions,
            request.imageDecodeOptions,
            postprocessorCacheKey,
            postprocessorName
        )
    }

    /**
     * The sourceUri argument is not used; the key always comes from request.sourceUri.
     */
    override fun getEncodedCacheKey(request: ImageRequest, sourceUri: Uri, callerContext: Any?): SimpleCacheKey {
        val uri: Uri = request.sourceUri
        val host = uri.host
        val uriStr = uri.toString()
        val uriWithoutHost = if (host != null) uriStr.substring(host.length) else uriStr
        return SimpleCacheKey(uriWithoutHost)
    }

    override fun getEncodedCacheKey(request: ImageRequest, callerContext: Any?): SimpleCacheKey {
        // Passes request.sourceUri, so both overloads produce the same key.
        return getEncodedCacheKey(request, request.sourceUri, callerContext)
    }

    override fun getBitmapCacheKey(request: ImageRequest, callerContext: Any?): BitmapMemoryCacheKey {
        val sourceUri: Uri = request.sourceUri

        val host = sourceUri.host
        val uriStr = sourceUri.toString()
        val hostStart = if (host != null) uriStr.indexOf(host, sourceUri.scheme?.length ?: 0) else -1
        val uriWithoutHost = if (host != null && hostStart >= 0) uriStr.substring(hostStart + host.length) else uriStr

        // The postprocessor fields are null here, so this key ignores any postprocessor set on the
        // request.
        return BitmapMemoryCacheKey(
            uriWithoutHost,
            request.resizeOptions,
            request.rotationOptions,
            request.imageDecodeOptions,
            null,
            null
        )
    }
}
