package com.pribelor.business.concurrent_solving.interaction

import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.common.business.utility.imagepreview.ImagePreviewLauncher
import com.ss.android.share.ShareManger
import preimage.PreImage

class CyroTorImageShareCallback : ShareManger.ShareImageLoader {
    /**
     * Delegates to a single-image preview of the given image on the given view.
     */
    override fun loadImage(view: SimpleDraweeView, image: PreImage) {
        ImagePreviewLauncher.showSinglePreview(view, image)
    }
}
