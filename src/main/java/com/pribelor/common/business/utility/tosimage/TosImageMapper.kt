/*
 * Turns a proto image into a PreImage holding the unsized URL, a URL sized to maxWidth, and the
 * aspect ratio.
 */
package com.pribelor.common.business.utility.tosimage

import com.welsato.h.model_comm.proto.Model_Common
import preimage.PreImage

fun Model_Common.Image.convertImage(maxWidth: Int): PreImage? {
    // 有可能出现空image
    return uri?.let {
        val image = TosImage(
            it,
            width,
            height,
            urlList.orEmpty(),
            templates.orEmpty(),
            "ScaleV1"
        )
        val imageUrl = image.getImageUrl(maxWidth)
        PreImage(
            image.getFullUrl(),
            imageUrl,
            image.getAspectRatio()
        )
    }
}

/**
 * The sized URL here uses the default screen width.
 */
fun TosImage.convertTosImage(): PreImage {
    return PreImage(
        getFullUrl(),
        getImageUrl(),
        getAspectRatio()
    )
}
