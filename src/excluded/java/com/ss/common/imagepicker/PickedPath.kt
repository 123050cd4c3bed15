package com.ss.common.imagepicker

/**
 * Carries originalPath next to path. The two are set independently.
 */
class PickedPath(
    override val path: String,
    val originalPath: String,
) : PickedImage
