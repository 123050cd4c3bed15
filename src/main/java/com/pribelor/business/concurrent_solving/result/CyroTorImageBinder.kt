package com.pribelor.business.concurrent_solving.result

import com.facebook.drawee.view.SimpleDraweeView

/** Shows a model's icon from its URL; no URL clears the view. */
internal object CyroTorImageBinder {
    fun bindImageData(view: SimpleDraweeView, url: String?) {
        view.setImageURI(url?.takeIf { it.isNotBlank() })
    }
}
