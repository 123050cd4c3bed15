package shared.kit.image.loader

import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.imaging.fresco.core.draweeview.ext.loadImage
import com.pribelor.common.business.utility.tosimage.TosImage
import com.pribelor.common.business.utility.tosimage.toTosImage
import com.welsato.h.model_comm.proto.Model_Common

/** Shows a stored image in a drawee view, and gives its [TosImage] for the preview page. */
object ImageBinder {
    fun bindImage(view: SimpleDraweeView, image: Model_Common.Image, resizeOptions: ResizeOptions?) = view.loadImage(image, resizeOptions)

    fun toTosImage(image: Model_Common.Image): TosImage? = image.toTosImage()
}
