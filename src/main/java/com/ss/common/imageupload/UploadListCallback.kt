/*
 * Gathers the events of a multi-file upload and resumes a coroutine once the whole list ends.
 * Per-file events 6 (success) and 7 (failure) get status 0 or -1 and are appended to the shared
 * result. List events 0 and 2 set the final map, resume the continuation with the result, then
 * stop the task.
 */
package com.ss.common.imageupload

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import logging.Logger

class UploadListCallback(
    private val result: UploadImageListResult,
    private val continuation: CancellableContinuation<UploadImageListResult>
) : (HashMap<String, Any?>) -> Unit{
    override fun invoke(map: HashMap<String, Any?>) {
        val whatType = map["what"]
        val taskId = map["task_id"]
        when (whatType) {
            0 -> {
                map["status"] = 0
                result.finalResult = map
                map.remove(taskId)
                Logger.d(EhiImageUploader.TAG, "uploadListReturnUntilComplete EVENT_ALL_COMPLETE $map")

                continuation.resume(result)

                (taskId as? String)?.let {
                    EhiImageUploader.stopTask(it)
                }
            }
            2 -> {
                map["status"] = -1
                result.finalResult = map
                map.remove(taskId)
                Logger.d(EhiImageUploader.TAG, "uploadListReturnUntilComplete EVENT_ALL_FAIL $map")

                continuation.resume(result)

                (taskId as? String)?.let {
                    EhiImageUploader.stopTask(it)
                }
            }
            6 -> {
                map["status"] = 0
                // Appending does not resume, so a per-file event that arrives after the list event
                // still changes a result the caller may already be reading.
                result.singleFileResultList.add(map)
            }
            7 -> {
                map["status"] = -1
                result.singleFileResultList.add(map)
            }
        }
    }
}
