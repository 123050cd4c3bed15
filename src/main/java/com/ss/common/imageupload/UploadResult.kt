/*
 * Wraps an uploader result code and its map. Code 0 means success, and typed getters read the
 * storage key, height and width, falling back to empty or zero.
 */
package com.ss.common.imageupload

import com.ss.android.common.utility.extension.toIntOrDefault

class UploadResult(val code: Int, val resultMap: Map<String, Any?>) {
    companion object Factory {
        const val SUCCESS: Int = 0
        /**
         * Defaults build a failed result: code -1, empty map (a null map too).
         */
        fun create(resultMap: Map<String, Any?>? = emptyMap(), code: Int = -1) =
            UploadResult(code, resultMap ?: emptyMap())

        fun success(resultMap: Map<String, Any?>) = UploadResult(SUCCESS, resultMap)
    }

    val isSuccess: Boolean
        get() = code == SUCCESS
    /**
     * A missing or non-String tos_key gives an empty string, never null.
     */
    val tosKey
        get() = resultMap["tos_key"] as? String ?: ""
    val height
        get() = resultMap["height"]?.toIntOrDefault(0) ?: 0
    val width
        get() = resultMap["width"]?.toIntOrDefault(0) ?: 0
}
