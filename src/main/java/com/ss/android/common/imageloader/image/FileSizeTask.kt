/*
 * Reads file_size from the JSON, giving 0 when the key is missing or not a number.
 */
package com.ss.android.common.imageloader.image

import org.json.JSONObject

class FileSizeTask(private val jsonObject: JSONObject) : () -> Long {
    override fun invoke(): Long {
        return jsonObject.optLong("file_size")
    }
}
