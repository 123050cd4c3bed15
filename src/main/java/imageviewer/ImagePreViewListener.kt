package imageviewer

import preimage.PreImage

/**
 * The preview view's own controls: hide the logo, and show the crops of a multi-crop image.
 */
interface ImagePreViewListener {
    fun hideLogo()

    fun setMultiCrops(position: Int, urls: MutableList<PreImage>)
}
