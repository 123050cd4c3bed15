package app.imagepreview

import logging.Logger2
import previewloading.ImagePreviewLoadingListener

/**
 * Only logs each callback at debug level, under a tag naming DefaultImagePreviewLoadingExt rather
 * than this class.
 */
class ImagePreviewLoadingLogger : ImagePreviewLoadingListener {
    class EmptyHolder

    override fun onFinish(index: Int, msg: String, succeeded: Boolean) {
        Logger2.instance.d(
            "DefaultImagePreviewLoadingExt",
            "onFinish : $index, $succeeded, $msg"
        )
    }

    override fun onBegin(index: Int) {
        Logger2.instance.d("DefaultImagePreviewLoadingExt", "onBegin : $index")
    }

    override fun onRemove(index: Int) {
        Logger2.instance.d("DefaultImagePreviewLoadingExt", "onRemove : $index")
    }

    override fun onSelect(index: Int) {
        Logger2.instance.d("DefaultImagePreviewLoadingExt", "onSelect : $index")
    }
}
