package uploadevent

import uploadimage.ImageItem
import uploadimage.ImageSuccessItem

/** The upload state of a review as sent to the study guide page. */
data class UploadChangeEvent(
    val eventName: String,
    val statusData: UploadStatusData,
)

data class UploadStatusData(
    val picStatus: Int,
    val fileList: List<ImageItem>?,
    val successFileList: List<ImageSuccessItem>?,
)
