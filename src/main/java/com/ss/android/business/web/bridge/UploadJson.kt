/*
 * Converts picked files into the upload JSON shape documented below. Each file's MIME type is
 * mapped to a numeric fileType, the source is attached as type, and state is attached only when
 * present.
 */
package com.ss.android.business.web.bridge

import com.ss.common.imagepicker.GetFileResult
import org.json.JSONArray
import org.json.JSONObject

/**
 * 批量转换为 JSONObject：
 * {
 *   "uploadItems": [
 *     {
 *       "fileSizeKB": 123,
 *       "path": "...",
 *       "key": "...", // 可选
 *       "pageSize": 1,
 *       "fileType": 0,
 *       "fileName": "..."
 *     }
 *   ],
 *   "type": 2,
 *   "state": "xxx" // 可选
 * }
 */
fun buildUploadItemsJson(
    source: Int,
    state: String?,
    files: List<GetFileResult>
): JSONObject {
    val result = JSONObject()
    val uploadArray = JSONArray()
    // JPEG and PNG both map to 1, and any MIME type not listed, such as image/gif, maps to 0.
    files.forEach { item ->
        val fileType = when (item.mineType) {
            "image/jpeg" -> 1
            "image/png" -> 1
            "application/pdf" -> 2
            "text/plain" -> 3
            "application/msword" -> 4
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> 6
            else -> 0
        }
        val uploadItem = JSONObject().apply {
            put("fileName", item.name)
            put("path", item.path)
            put("fileSizeKB", item.sizeKB)
            // key is written only when non-null, so consumers must treat it as optional.
            item.key?.let { put("key", it) }
            put("pageSize", item.pageSize)
            put("fileType", fileType)
        }
        uploadArray.put(uploadItem)
    }
    result.put("uploadItems", uploadArray)
    result.put("type", source)
    // state is left out entirely when null rather than written as a JSON null.
    if (state != null) {
        result.put("state", state)
    }
    return result
}

/**
 * 单个 GetFileResult 转换为 JSONObject
 */
fun toUploadItemJson(
    file: GetFileResult,
    source: Int,
    state: String?
): JSONObject = buildUploadItemsJson(source, state, mutableListOf(file))
