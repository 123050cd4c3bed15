/*
 * PickedImage that returns the path given at construction.
 */
package com.ss.common.imagepicker

internal class PathProvider(
    private val path: String,
) : PickedImage {
    override fun getPath(): String = path
}
