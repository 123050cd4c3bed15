/*
 * Wraps a source file as a function that copies it onto the target and replaces any existing file.
 */
package com.ss.android.business.chatinput.media

import java.io.File

private class CopySourceFile(private val sourceFile: File) : (File) -> Unit {
    override fun invoke(target: File) {
        sourceFile.copyTo(target, overwrite = true)
    }
}
