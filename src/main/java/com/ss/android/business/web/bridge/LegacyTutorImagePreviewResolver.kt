/*
 * Swaps preview image URLs on the legacy host for URLs the server resolves. resolve takes one
 * object key per image, trying the high URI before the low one. It removes duplicate keys,
 * requests them in one batch on the IO dispatcher under a 5 second limit, and maps the results
 * back to images by position. If no keys are found, the request fails or it times out, the input
 * list is returned unchanged.
 */
package com.ss.android.business.web.bridge

import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import com.ss.android.common.utility.model.GMResult
import com.ss.android.common.utility.requester.ServerRequester
import logging.Logger
import preimage.PreImage

object LegacyTutorImagePreviewResolver {
    /** Returns the storage object key of a legacy preview image URL, or null if the URL is not one. */
    fun extractResourceUri(url: String): String? {
        // The URI constructor throws on malformed input, and runCatching turns that into null.
        val uri = runCatching { URI(url) }.getOrNull() ?: return null
        val host = uri.host?.lowercase() ?: return null
        // The host is lowercased first, so the suffix match ignores case.
        if (!host.endsWith("-legacy-img.example")) {
            return null
        }
        // For example, the path "/tos-a/b.png~tplv-x.webp" gives "tos-a/b.png". A key that does
        // not start with tos- or has no slash gives null.
        return uri.path
            ?.removePrefix("/")
            ?.substringBefore("~tplv-")
            ?.takeIf { it.startsWith("tos-") && it.contains('/') }
    }

    suspend fun resolve(images: List<PreImage>): List<PreImage> {
        // Holds one entry per image, nulls included, so index i still matches images[i] in the
        // final mapping.
        val resourceUris = images.map { image ->
            extractResourceUri(image.highUri)
                ?: extractResourceUri(image.lowUri)
        }
        // Each key is requested once, even when several images share it.
        val distinctResourceUris = resourceUris.filterNotNull().distinct()
        if (distinctResourceUris.isEmpty()) {
            return images
        }

        // withTimeoutOrNull returns null after 5000 ms, and that becomes an empty map, the same as
        // a failed request.
        val resolvedUrls = withTimeoutOrNull(5_000L) {
            withContext(Dispatchers.IO) {
                requestResolvedUrls(distinctResourceUris)
            }
        } ?: emptyMap()

        if (resolvedUrls.isEmpty()) {
            Logger.w("LegacyTutorImagePreview", "resolve legacy image failed count=${distinctResourceUris.size}")
            return images
        }

        Logger.i(
            "LegacyTutorImagePreview",
            "resolve legacy image success resolved=${resolvedUrls.size} total=${distinctResourceUris.size}",
        )
        // Each image found in the map gets the same resolved URL for both high and low. Unresolved
        // images stay as they were, so a partial result mixes old and new URLs.
        return images.mapIndexed { index, image ->
            val resourceUri = resourceUris.getOrNull(index)
            val resolvedUrl = resourceUri?.let { resolvedUrls[it] }
            if (resolvedUrl == null) {
                image
            } else {
                image.copy(
                    highUri = resolvedUrl,
                    lowUri = resolvedUrl,
                )
            }
        }
    }

    private suspend fun requestResolvedUrls(resourceUris: List<String>): Map<String, String> {
        // Pairs response entries with request keys by position. Entries past the end of the
        // request list are dropped. resourceUrl is preferred over resourceThumbnailUrl, and an
        // entry where both are blank or null is skipped.
        return when (val result = ServerRequester.getResourceUrls(resourceUris)) {
            is GMResult.Err -> {
                Logger.w(
                    "LegacyTutorImagePreview",
                    "mGetResource failed error=${result.error.describe()}",
                )
                emptyMap()
            }

            is GMResult.Ok -> {
                // A null resource list yields an empty map.
                result.data.resourceList.orEmpty()
                    .mapIndexedNotNull { index, resource ->
                        val resourceUri = resourceUris.getOrNull(index) ?: return@mapIndexedNotNull null
                        val resolvedUrl = resource?.resourceUrl?.takeIf { it.isNotBlank() }
                            ?: resource?.resourceThumbnailUrl?.takeIf { it.isNotBlank() }
                        resolvedUrl?.let { resourceUri to it }
                    }
                    .toMap()
            }

            // GMResult is an open Java class, so the compiler needs a branch for other subclasses.
            else -> emptyMap()
        }
    }
}
