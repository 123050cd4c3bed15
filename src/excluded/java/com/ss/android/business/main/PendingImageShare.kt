/*
 * Starts question creation at cold start from a locally stored image. The path and aspect ratio
 * are wrapped as LocalImageData and dispatched with the current epoch milliseconds as the task id
 * and no readiness callback. After that, a "start_create_question" tracking event is recorded.
 */
package com.ss.android.business.main

import com.ss.android.business.questionupload.ShareImageTechTracker
import com.ss.android.common.utility.utils.AppUtils
import com.ss.android.service.ppl.LocalImageData
import imageshare.AbTestHolder
import imageshare.ImageShareDispatcher

internal fun handlePendingImageShare(localPath: String, aspectRatio: Float) {
    ImageShareDispatcher.dispatch(
        source = AbTestHolder.instance,
        imageData = LocalImageData(localPath = localPath, aspectRatio = aspectRatio),
        taskId = System.currentTimeMillis(),
        onTaskReady = null,
        needRecognizeQuestion = AppUtils.needRecognizeQuestion()
    )
    ShareImageTechTracker.track("start_create_question", enterMethod = "cold_start")
}
