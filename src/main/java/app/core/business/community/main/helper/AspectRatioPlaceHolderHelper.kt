package app.core.business.community.main.helper

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.CommentImage

/** Sizes an image view to the image's aspect ratio, no wider than a given width, with a grey placeholder. */
class AspectRatioPlaceHolderHelper {

    fun applyPlaceholder(image: CommentImage, resources: Resources, maxWidth: Int, view: SimpleDraweeView) {
        val params = view.layoutParams
        if (params != null && image.width > 0 && image.height > 0 && maxWidth > 0) {
            val width = minOf(maxWidth, image.width)
            params.width = width
            params.height = (width.toLong() * image.height / image.width).toInt()
            view.layoutParams = params
        }
        view.hierarchy.setPlaceholderImage(ColorDrawable(0xFFE3E6EC.toInt()))
    }

    companion object {
        val instance = AspectRatioPlaceHolderHelper()
    }
}
