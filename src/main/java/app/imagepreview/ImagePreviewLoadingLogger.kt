/*
 * Logs each image preview loading callback at debug level under one fixed tag, with the item index
 * and, on finish, the success flag and message.
 */
package app.imagepreview

import logging.Logger
import previewloading.ImagePreviewLoadingListener

class ImagePreviewLoadingLogger : ImagePreviewLoadingListener {
    class EmptyHolder

    override fun onFinish(index: Int, msg: String, succeeded: Boolean) {
        // The index comes first, then the success flag, with the message last.
        Logger.instance.d(
            "DefaultImagePreviewLoadingExt",
            "onFinish : $index, $succeeded, $msg"
        )
    }

    override fun onBegin(index: Int) {
        Logger.instance.d("DefaultImagePreviewLoadingExt", "onBegin : $index")
    }

    override fun onRemove(index: Int) {
        Logger.instance.d("DefaultImagePreviewLoadingExt", "onRemove : $index")
    }

    override fun onSelect(index: Int) {
        Logger.instance.d("DefaultImagePreviewLoadingExt", "onSelect : $index")
    }
}
