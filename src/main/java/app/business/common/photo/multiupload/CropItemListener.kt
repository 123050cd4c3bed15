package app.business.common.photo.multiupload

/** Taps on one picture of the upload list. */
interface CropItemListener {
    fun onEditSelect(data: CropImageHolder)
    fun onDelete(data: CropImageHolder)
}
