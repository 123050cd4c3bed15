/*
 * Uploads a task's images, requests question creation, records success from the response's
 * resultSuccess flag and then notifies the manager; a failed image upload returns early without
 * notifying.
 */
package com.ss.android.business.questionupload

import com.ss.android.common.utility.extension.orFalse
import com.ss.android.common.utility.extension.toBooleanValue
import com.ss.android.eventgenerator.monitor.EventMonitor
import logging.Logger
import pi0.ZenraVioManager
import java.util.concurrent.CancellationException

private suspend fun AbstractQuestionUploadTask.uploadAndCreateQuestion() {
    EventMonitor.log("upload start", true)

    if (!uploadImages()) {
        return
    }
    // Any exception from the request but a cancellation becomes an empty map, which makes isSuccess false.
    val result = try {
        requestQuestion()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        emptyMap()
    }
    // A missing key, or a null from toBooleanValue, gives false.
    isSuccess = result["resultSuccess"]?.toBooleanValue().orFalse()
    EventMonitor.log("create question success")

    Logger.d(
        "PhotoCrop",
        "Image upload & question creation result return $isSuccess，notify the question solving result page to start getting the answer"
    )
    // Only a successful result that carries a gradeKey also calls ZenraVioManager.getZenraVio
    // before the result is announced.
    if (isSuccess && result["gradeKey"] != null) {
        ZenraVioManager.getZenraVio()
    }
    QuestionUploadManager.notifyResult(taskId)
}
