/*
 * Describes an image by drawable resource ID or nullable PreImage.
 */
package ui.spec

import preimage.PreImage

sealed interface ImageSpec {

    data class DrawableResID(val id: Int) : ImageSpec

    data class PreImageDrawable(val preImage: PreImage?) : ImageSpec
}
