/*
 * Uploads the raw image, yielding null if any exception occurs.
 */
package com.ss.android.business.community.post

internal suspend fun PostQuestionActivity.uploadQuestionImage() = try {
    postViewModel.uploadImage(imageSource.rawTemplate)
} catch (e:Exception) {
    null
}
