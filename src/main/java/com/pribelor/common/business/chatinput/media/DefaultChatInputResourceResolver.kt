/*
 * Looks up resource and thumbnail URLs for stored keys on the IO dispatcher and maps them to
 * ImageResource values. Server errors and unexpected results become Result.failure with a
 * ChatInputMediaException.
 */
package com.pribelor.common.business.chatinput.media

import com.ss.android.common.utility.model.GMResult
import com.ss.android.common.utility.requester.ServerRequester
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chatinput.config.ImageResource

class DefaultChatInputResourceResolver : ChatInputMediaPreloader {

    override suspend fun preloadMedia(tosKeys: List<String>): Result<List<ImageResource>> {
        // An empty key list returns success at once, with no server request.
        if (tosKeys.isEmpty()) return Result.success(emptyList())
        return withContext(Dispatchers.IO) {
            when (val response = ServerRequester.getResourceUrls(tosKeys)) {
                is GMResult.Ok -> {
                    // A null resource list gives an empty successful result.
                    val resources = response.data.resourceList ?: emptyList()
                    // Resources are paired with keys by position, so if the server returns more
                    // entries than keys, the extra ones get an empty resourceUri. Width and height
                    // stay 0 and no local path is set.
                    Result.success(
                        resources.mapIndexed { index, resource ->
                            ImageResource(
                                resourceUri = tosKeys.getOrNull(index).orEmpty(),
                                resourceUrl = resource.resourceUrl,
                                thumbnailUrl = resource.resourceThumbnailUrl,
                                width = 0,
                                height = 0,
                                localPath = null,
                            )
                        },
                    )
                }
                is GMResult.Err -> {
                    Result.failure(ChatInputMediaException(response.error.describe()))
                }
                else -> Result.failure(ChatInputMediaException("unknown resource result"))
            }
        }
    }
}
