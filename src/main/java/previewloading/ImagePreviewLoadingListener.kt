package previewloading

/**
 * Told how the pages of an image preview load: a page begins or finishes loading, is removed, or
 * becomes the selected one.
 */
interface ImagePreviewLoadingListener {
    fun onFinish(index: Int, msg: String, isSuccessful: Boolean)

    fun onBegin(index: Int)

    fun onRemove(index: Int)

    fun onSelect(index: Int)
}
