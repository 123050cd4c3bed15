/*
 * A StreamData over a FileInputStream that is opened in the constructor, so construction throws if
 * the file can't be opened.
 */
package com.bytedance.forest.chain.processors

import com.bytedance.forest.chain.data.Data
import com.bytedance.forest.chain.data.StreamData
import com.bytedance.forest.model.Response
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

class FileStreamData(val file: File) : StreamData(FileInputStream(file)) {

    override fun reopen(response: Response): Data<InputStream>? {
        // If the parent's reopen throws or returns null, a fresh stream on the same file is tried
        // instead.
        return runCatching { super.reopen(response) }.getOrNull() ?: runCatching { FileStreamData(file) }.getOrNull()
    }
}
