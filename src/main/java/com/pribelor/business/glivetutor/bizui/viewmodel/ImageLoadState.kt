/*
 * Image loading is either nothing yet or a finished result holding paths and Base64 strings.
 */
package com.pribelor.business.glivetutor.bizui.viewmodel

internal sealed class ImageLoadState {

    object Empty : ImageLoadState()

    data class Completed(
        val imagePaths: List<String>,
        val imageBase64List: List<String>,
    ) : ImageLoadState()
}
