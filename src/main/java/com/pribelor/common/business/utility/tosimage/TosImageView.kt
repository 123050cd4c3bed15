package com.pribelor.common.business.utility.tosimage

import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.h.model_comm.proto.Model_Common
import com.ss.android.common.imageloader.image.ImageLoadHelper.loadImage

/**
 * Builds the same TosImage as convertImage without computing URLs, at the given url template.
 * A null uri gives null.
 */
@JvmOverloads
fun Model_Common.Image.toTosImage(templateKey: String = "ScaleV1"): TosImage? {
    // 有可能出现空image
    return uri?.let {
        TosImage(
            it,
            width,
            height,
            urlList ?: emptyList(),
            templates ?: emptyMap(),
            templateKey
        )
    }
}

fun SimpleDraweeView.displayImage(
    url: String?,
    scene: String,
    page: String = "",
    fromPage: String = "",
    placeHolder: Int = 0,
    roundRadius: Int = 0
) {
    // A placeholder drawable resource shows until the image arrives; a radius in pixels rounds
    // the corners. Zero leaves either as it is.
    if (placeHolder != 0) hierarchy.setPlaceholderImage(placeHolder)
    if (roundRadius > 0) hierarchy.roundingParams = RoundingParams.fromCornersRadius(roundRadius.toFloat())
    // A null or empty url clears the current image instead of starting a load.
    if (url.isNullOrEmpty()) {
        setImageURI(null as String?)
    } else {
        loadImage(
            this, url,
            scene,
            page,
            fromPage,
            false,
            null
        )
    }
}
