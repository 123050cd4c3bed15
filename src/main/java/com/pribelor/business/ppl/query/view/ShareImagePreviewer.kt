/*
 * Lets the share manager show a single-image preview. Each image it asks to load is opened on the
 * given view through the image preview launcher.
 */
package com.pribelor.business.ppl.query.view

import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.common.business.utility.imagepreview.ImagePreviewLauncher
import com.ss.android.share.ShareManger
import preimage.PreImage

class ShareImagePreviewer : ShareManger.ShareImageLoader {
    override fun loadImage(view: SimpleDraweeView, image: PreImage) {
        ImagePreviewLauncher.showSinglePreview(view, image)
    }
}
