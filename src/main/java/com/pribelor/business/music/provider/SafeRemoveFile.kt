/*
 * Deletes the file at the given path and returns whether deletion succeeded, paired with its size.
 */
package com.pribelor.business.music.provider

import java.io.File

import kotlin.Pair

internal class SafeRemoveFile(private val path: String) : () -> Pair<Boolean, Long> {
    override fun invoke(): Pair<Boolean, Long> {
        val target = File(path)
        // Size is read before deleting, since length gives 0 once the file is gone.
        val size = target.length()
        return Pair(target.delete(), size)
    }
}
