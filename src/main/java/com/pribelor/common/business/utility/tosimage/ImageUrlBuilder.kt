package com.pribelor.common.business.utility.tosimage

import com.welsato.h.model_comm.proto.Model_Common

/** A server image as a [TosImage] under the given template; null for an image with no uri. */
object ImageUrlBuilder {
    fun fromImage(image: Model_Common.Image, templateKey: String): TosImage? = image.uri?.let {
        TosImage(it, image.width, image.height, image.urlList.orEmpty(), image.templates.orEmpty(), templateKey)
    }
}
