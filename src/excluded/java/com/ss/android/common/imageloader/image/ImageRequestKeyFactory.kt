package com.ss.android.common.imageloader.image

import android.net.Uri
import cache.BitmapCacheKey
import cache.RequestCacheKeyFactory
import cachekey.StringCacheKey
import com.facebook.imagepipeline.request.ImageRequest
import postprocess.ImagePostprocessor

object ImageRequestKeyFactory : RequestCacheKeyFactory {
    override fun getCacheKey(request: ImageRequest, callerContext: Any?): BitmapCacheKey {
        // The postprocessor key and class name are part of the key, so grayscale and plain copies
        // of one URI are cached apart.
        val postprocessor: ImagePostprocessor? = request.r
        val postprocessorCacheKey = postprocessor?.getPostprocessorKey()
        val postprocessorName = postprocessor?.javaClass?.name
        val sourceUri: Uri = request.b

        // The key drops as many leading characters of the URI string as the host is long
        val host = sourceUri.host
        val uriStr = sourceUri.toString()
        val uriWithoutHost = if (host != null) uriStr.substring(host.length) else uriStr

        return BitmapCacheKey(
            uriWithoutHost,
            request.k,
            request.l,
            request.j,
            postprocessorCacheKey,
            postprocessorName,
            callerContext
        )
    }

    /**
     * The sourceUri argument is not used; the key always comes from request.b.
     */
    override fun getEncodedCacheKey(request: ImageRequest, sourceUri: Uri): StringCacheKey {
        val uri: Uri = request.b
        val host = uri.host
        val uriStr = uri.toString()
        val uriWithoutHost = if (host != null) uriStr.substring(host.length) else uriStr
        return StringCacheKey(uriWithoutHost)
    }

    override fun getPostprocessorCacheKey(request: ImageRequest, callerContext: Any?): StringCacheKey {
        // Same string as the encoded key, so the postprocessor plays no part in it.
        return getEncodedCacheKey(request, request.b)
    }

    /**
     * Postprocessor fields are null here, unlike getCacheKey, so a URI with or without grayscale
     * maps to one key.
     */
    override fun getBitmapCacheKey(request: ImageRequest, callerContext: Any?): BitmapCacheKey {
        val sourceUri: Uri = request.b

        val host = sourceUri.host
        val uriStr = sourceUri.toString()
        val uriWithoutHost = if (host != null) uriStr.substring(host.length) else uriStr

        return BitmapCacheKey(
            uriWithoutHost,
            request.k,
            request.l,
            request.j,
            null,
            null,
            callerContext
        )
    }
}
