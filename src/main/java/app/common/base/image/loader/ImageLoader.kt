package app.common.base.image.loader

import com.facebook.drawee.view.SimpleDraweeView

/** Shows pictures from their address. */
object ImageLoader {
    fun setImage(view: SimpleDraweeView, url: String?) = view.setImageURI(url)
}
