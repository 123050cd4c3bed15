package app.image.tos.convert

import com.ss.android.service.model.TosImage
import com.welsato.h.model_comm.proto.Model_Common

/** A server image as a [TosImage]; null for no image or one without a uri. */
object ImageConverter {
    fun toTosImage(image: Model_Common.Image?): TosImage? {
        val uri = image?.uri
        if (uri.isNullOrEmpty()) return null
        return TosImage(uri, image.width, image.height, image.urlList.orEmpty(), image.templates.orEmpty())
    }
}

/** This server image as a [TosImage], as [ImageConverter.toTosImage] gives it. */
fun Model_Common.Image.toTosImage(): TosImage? = ImageConverter.toTosImage(this)
