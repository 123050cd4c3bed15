/*
 * Turns a local file path string into a GetFileResult with its display path, file name, size in
 * kilobytes, caller key and mime type; an empty string gives an empty result.
 */
package com.ss.common.imagepicker

import java.io.File

internal fun String.createFileResult(
    fileName: String? = null,
    mineType: String = "",
    addFilePrefix: Boolean = true,
): GetFileResult {
    if (isEmpty()) {
        return GetFileResult(
            path = "",
            name = "",
            sizeKB = 0f,
            key = fileName
        )
    } else {
        val file = File(this)
        val path =
            if (addFilePrefix) {
                "file:///$this"
            } else {
                this
            }
        var size = 0f
        // File.length() returns 0 for a missing file, so the size is then 0; otherwise it is bytes
        // over 1024, e.g. 3072 bytes gives 3.0.
        file.length().also { length ->
            size = (length / 1024.toFloat())
        }
        return GetFileResult(
            path = path,
            name = file.name,
            sizeKB = size,
            key = fileName,
            mineType = mineType
        )
    }
}
