/*
 * Copies the picked image into the cache and stops if that yields no path, then on the main thread
 * points the attached image, draft and preview at the copy, and afterwards deletes the previously
 * attached file when its path was non-blank.
 */
package com.ss.android.business.community.post

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

suspend fun PostQuestionActivity.setLocalImageResource(imgPath: String) {
    val path = writeImageToCache(imgPath).await() ?: return

    Logger.i(
        "EHPostQuestion",
        "get new path $path"
    )

    // Read before updatePath replaces it, so the old file can still be deleted at the end.
    val deleteOldImagePath = postQuestionImage.path

    withContext(Dispatchers.Main) {
        postQuestionImage.updatePath(path)
        saveDraft()
        imageSource.updateLocalPath(path)
        imageSource.formatUrl?.let {
            postImageView.setImage(it)
            updateRightViewEnabled()
        }

        refreshImageViews()
        updateRightViewOf()
    }

    deleteOldImagePath?.let { oldImagePath ->
        if (oldImagePath.isNotBlank()) {
            oldImagePath
        } else {
            null
        }
    }?.let {
        deletePath(it)
    }
}
