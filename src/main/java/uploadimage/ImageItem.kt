package uploadimage

/** One picture of a review upload as the study guide page lists it while uploading. */
data class ImageItem(
    val imgUrl: String?,
    val picToken: String,
    val imgUrlLocal: String,
    val imageSize: Long,
    val imageType: Int,
)

/** One uploaded picture with the uri the upload returned. */
data class ImageSuccessItem(
    val imgUrl: String?,
    val picToken: String,
    val uri: String,
    val imgUrlLocal: String,
    val imageType: Int,
)
