/*
 * Connects an uploader event callback to a suspended coroutine. When a single file completes or
 * fails, it sets a status on the event map, logs it, resumes the waiting continuation with that
 * same map, and then stops the task by its id. Other event codes are ignored.
 */
package com.ss.common.imageupload

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import logging.Logger

class SingleUploadCallback(private val continuation: CancellableContinuation<HashMap<String, Any?>>) :
    (HashMap<String, Any?>) -> Unit {
    override fun invoke(map: HashMap<String, Any?>) {
        when (map["what"]) {
            // Event 6 is success and gets status 0; event 7 below is failure and gets status -1.
            6 -> {
                map["status"] = 0
                val taskId = map["task_id"]
                map.remove(taskId)

                Logger.d(EhiImageUploader.TAG, "uploadReturnUntilComplete EVENT_SINGLE_COMPLETE $map")

                continuation.resume(map)

                (taskId as? String)?.let {
                    EhiImageUploader.stopTask(it)
                }
            }
            7 -> {
                map["status"] = -1
                val taskId = map["task_id"]
                map.remove(taskId)

                Logger.d(EhiImageUploader.TAG, "uploadReturnUntilComplete EVENT_SINGLE_FAIL $map")

                continuation.resume(map)

                (taskId as? String)?.let {
                    EhiImageUploader.stopTask(it)
                }
            }
        }
    }
}
