/*
 * Runtime exception for picker failures that carries an optional error code string.
 */
package com.ss.common.imagepicker

class ImagePickerException(
    message: String? = null,
    var errorCode: String? = null,
    cause: Throwable? = null,
) : RuntimeException(message, cause)
