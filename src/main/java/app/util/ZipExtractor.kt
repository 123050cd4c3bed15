/*
 * Extracts every zip entry into a target folder, creating folders as needed and overwriting files.
 * Before writing, each entry's canonical path is checked to lie inside the target, and an
 * IOException is thrown otherwise. The zip stream is closed in finally, where close errors are
 * printed, not thrown.
 */
package app.util

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

object ZipExtractor {

    fun unzip(zipFilePath: String, unzipFileFolderPath: String) {
        val file = File(unzipFileFolderPath)
        var inputStream: ZipInputStream? = null

        try {
            // Canonical paths resolve ".." and links, so the check sees the real location; e.g.
            // target /data/out and entry "../x" resolve to /data/x and are rejected.
            val canonicalPath = file.canonicalPath
            // Entries must lie inside the target directory, not in a sibling sharing its name as prefix
            val dirPrefix = if (canonicalPath.endsWith(File.separator)) canonicalPath else canonicalPath + File.separator
            inputStream = ZipInputStream(BufferedInputStream(FileInputStream(zipFilePath)))
            var ze: ZipEntry? // entry
            while (inputStream.nextEntry.also { ze = it } != null) {
                val newFile = File(file, ze!!.name)
                val newFilePath = newFile.canonicalPath
                // An entry that resolves to the target folder itself is allowed.
                if (newFilePath != canonicalPath && !newFilePath.startsWith(dirPrefix)) {
                    throw IOException("Entry is outside of the target dir: " + ze!!.name)
                }
                if (ze!!.isDirectory) {
                    newFile.mkdirs()
                } else {
                    val parentFile = newFile.parentFile
                    // An existing file is deleted only when its parent folder already existed.
                    if (null != parentFile && !parentFile.exists()) {
                        parentFile.mkdirs()
                    } else if (newFile.exists()) {
                        newFile.delete()
                    }
                    val fileOutputStream = FileOutputStream(newFile)
                    val writer = BufferedOutputStream(fileOutputStream)
                    try {
                        val b = ByteArray(8 * 1024)
                        var readResult: Int
                        // On a ZipInputStream, read returns bytes of the current entry only and -1
                        // at that entry's end.
                        while (inputStream.read(b).also { readResult = it } != -1) {
                            writer.write(b, 0, readResult)
                        }
                        writer.flush()
                    } finally {
                        writer.close()
                    }
                    inputStream.closeEntry()
                }
            }
        } catch (e: IOException) {
            // Only the message is kept, dropping the original exception as cause; a null message
            // becomes an empty string.
            throw IOException(e.message ?: "")
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
