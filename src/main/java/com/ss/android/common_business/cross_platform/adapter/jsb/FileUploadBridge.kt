/*
 * Holds the resources of one upload flow: a media session, one extra closeable, a coroutine scope
 * with its current job, and a pending name, with results sent out through the sendEvent callback.
 * close marks the bridge closed and releases all of them. UploadResultConverter turns a
 * PhotoCropState into the JSON payload that describes the upload outcome.
 */
package com.ss.android.common_business.cross_platform.adapter.jsb

import app.cymemex.CymemexMediaSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.json.JSONArray
import org.json.JSONObject
import photo.question.PhotoCropState

internal class FileUploadBridge(
    val sendEvent: (event: String, params: JSONObject) -> Unit,
) : AutoCloseable {
    var resource: CymemexMediaSession? = null
    var closeable: AutoCloseable? = null
    /**
     * SupervisorJob keeps one failed child from cancelling the other coroutines in this scope, and
     * Main.immediate runs work on the main thread without re-dispatching when the caller is
     * already there.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    var pendingName: String? = null
    var job: Job? = null
    var closed = false
        private set

    override fun close() {
        // Each reference is nulled after closing, so a second close does not close the same object
        // again; cancelling an already-cancelled scope has no effect.
        closed = true
        closeable?.close()
        closeable = null
        resource?.close()
        resource = null
        job?.cancel()
        scope.cancel()
    }

    object UploadResultConverter {
        /**
         *  {
         *   "uploadItems": [{
         *     "path": "/path/to/xxx.png",
         *     "fileName": "xxx.png",
         *     "fileSizeKB": 382.096, // KB 大小
         *     "pageSize": 0,
         *     "fileType": 1,
         *   }],
         *   "type": 0,
         *   "state": "fail" // success：上传完成，fail：上传失败，cancel：取消上传
         * }
         */
        fun uploadResultToJson(result: PhotoCropState): JSONObject {
            // Only Ready produces an item; Empty maps to "cancel" and Idle to "fail", and both
            // send an empty uploadItems array. The when is used as an expression, so a new
            // PhotoCropState case must be handled here before the code compiles.
            val json = JSONObject()
            // 基础结构：一个单图
            val uploadItems = JSONArray()
            // 检查状态，仅成功时字段完整
            val state = when (result) {
                is PhotoCropState.Ready -> {
                    // 成功：uploadItems 包含 1 个文件
                    val fileItem = JSONObject()
                    val media = result.media
                    val localPath = media.localPath
                    // The name is the part after the last slash, so "/a/b/x.png" gives "x.png",
                    // and a path with no slash is used whole.
                    fileItem.put("fileName", localPath.substringAfterLast('/', localPath))
                    fileItem.put("path", media.previewUri)
                    // KB 大小
                    fileItem.put("fileSizeKB", media.sizeBytes / 1024.0)
                    fileItem.put("pageSize", 0)
                    fileItem.put("fileType", 1)
                    uploadItems.put(fileItem)
                    "success"
                }
                PhotoCropState.Empty -> "cancel"
                PhotoCropState.Idle -> "fail"
            }
            json.put("uploadItems", uploadItems)
            json.put("type", 0)
            json.put("state", state)
            return json
        }
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
