/*
 * Opens the input file as a FileStreamData, which can reopen the file later, and passes it to the
 * callback.
 */
package com.bytedance.forest.chain.processors

import com.bytedance.forest.chain.data.Data
import com.bytedance.forest.model.Response
import java.io.File
import java.io.InputStream

object File2StreamProcessor : AbstractDataProcessor<File, InputStream>(File::class.java, InputStream::class.java) {

    override fun process(inputData: Data<File>, response: Response, callback: (Data<InputStream>?) -> Unit) {
        // The constructor throws if the file is missing or unreadable, and runCatching turns that
        // into a null result for the callback.
        val fileData = runCatching { FileStreamData(inputData.value) }.getOrNull()
        callback(fileData)
    }

    override fun getName(): String = "File2Stream"

    override fun isReusable(): Boolean = false

    override fun getReuseStatus(): ReuseStatus = ReuseStatus.NO_REUSE

    override fun isOptional(): Boolean = true
}
