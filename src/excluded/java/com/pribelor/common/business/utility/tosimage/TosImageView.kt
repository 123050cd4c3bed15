package com.pribelor.common.business.utility.tosimage

import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.h.model_comm.proto.Model_Common
import com.ss.android.common.imageloader.image.loadImage

/**
 * Builds the same TosImage as convertImage without computing URLs. A null uri gives null.
 */
fun Model_Common.Image.toTosImage(): TosImage? {
    // 有可能出现空image
    return uri?.let {
        TosImage(
            it,
            width,
            height,
            urlList ?: emptyList(),
            templates ?: emptyMap(),
            "ScaleV1"
        )
    }
}

fun SimpleDraweeView.displayImage(
    url: String?,
    scene: String,
    page: String = "",
    fromPage: String = ""
) {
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
