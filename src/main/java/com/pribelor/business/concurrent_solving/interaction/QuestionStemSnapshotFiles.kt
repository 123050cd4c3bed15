/*
 * Returns the snapshot path for a question inside a cache subdirectory. It first creates that
 * directory if needed and deletes stem PNGs older than 86,400,000 ms (one day).
 */
package com.pribelor.business.concurrent_solving.interaction

import java.io.File

object QuestionStemSnapshotFiles {

    fun stemSnapshotFile(cacheDir: File, feedbackQuestionId: String?): File {
        val now = System.currentTimeMillis()
        val root = File(cacheDir, "concurrent_solving_stem")
        if (!root.exists() && !root.mkdirs()) {
            throw IllegalStateException("cannot create question stem snapshot directory")
        }
        root.listFiles()
            ?.filter { it.isFile && it.name.startsWith("stem_") && it.name.endsWith(".png") && it.lastModified() < now - 24 * 60 * 60 * 1000L }
            ?.forEach { it.delete() }
        // A null id hashes like an empty one, and ids with equal hash codes share a file.
        return File(root, "stem_${feedbackQuestionId.orEmpty().hashCode()}.png")
    }
}
