/*
 * A PickedImage whose getPath returns path and which keeps originalPath alongside it.
 */
package com.ss.common.imagepicker

class PickedPath(
    private val path: String,
    val originalPath: String,
) : PickedImage {
    override fun getPath(): String = path
}
