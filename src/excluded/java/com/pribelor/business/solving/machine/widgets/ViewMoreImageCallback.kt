/*
 * Relays every image-load event to an optional caller callback and, on success, also reveals the
 * owning widget's view-more group.
 */
package com.pribelor.business.solving.machine.widgets

import com.ss.android.common.imageloader.image.ImageLoadCallback
import com.ss.android.common.utility.extension.show
import imageinfo.ImageLoadInfo

class ViewMoreImageCallback(
    private val callback: ImageLoadCallback?,
    private val view: SimpleDraweeViewWithViewMore,
) : ImageLoadCallback {
    override fun onFailure(cause: String?) {
        callback?.onFailure(cause)
    }

    override fun onStart() {
        callback?.onStart()
    }

    override fun onImageInfo(imageLoadInfo: ImageLoadInfo?) {
        callback?.onImageInfo(imageLoadInfo)
    }

    override fun onSuccess() {
        callback?.onSuccess()
        // Runs after the caller's onSuccess, so the group appears even when no callback was given.
        view.viewMore.show()
    }
}
