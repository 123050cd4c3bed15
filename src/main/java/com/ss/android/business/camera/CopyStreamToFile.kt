/*
 * Turns an InputStream into a function that copies the rest of the stream into the target file,
 * truncating it first; only the output stream is closed.
 */
package com.ss.android.business.camera

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

private class CopyStreamToFile(private val input: InputStream) : (File) -> Unit {
    override fun invoke(target: File) {
        FileOutputStream(target).use { output ->
            input.copyTo(output)
        }
    }
}
