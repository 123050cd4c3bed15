package com.imaging.fresco.core.draweeview.ext

import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.pribelor.common.business.utility.tosimage.toTosImage
import com.ss.android.common.imageloader.image.ImageLoadHelper
import com.welsato.h.model_comm.proto.Model_Common

/** Shows the image, decoded at no more than the resize options' size; an image without a uri shows nothing. */
fun SimpleDraweeView.loadImage(image: Model_Common.Image, resizeOptions: ResizeOptions? = null) {
    val url = image.toTosImage()?.getImageUrl() ?: return
    ImageLoadHelper.loadImage(this, url, width = resizeOptions?.width, height = resizeOptions?.height)
}

/** Shows the image at the url of its [scaleType] template, decoded at no more than [targetHeight] pixels high. */
fun SimpleDraweeView.loadImage(image: Model_Common.Image, targetHeight: Int, scaleType: String = "ScaleV1") {
    val url = image.toTosImage(scaleType)?.getImageUrl() ?: return
    ImageLoadHelper.loadImage(this, url, height = targetHeight)
}
