package uploadlog

import android.os.Bundle
import com.welsato.common.track.EventConstants
import com.welsato.common.track.TrackEventHandler

/** Tracks the upload_image event of a question's photo: the question it made and how it ended. */
object EventLogger {
    fun logUploadImage(
        handler: TrackEventHandler?,
        extras: Bundle,
        questionId: Long,
        uploadImageId: String?,
        lastErrorCode: Int,
        uploadImageInfoList: List<Int>?,
        uploadImageDoneTime: Long,
        createQuestionStartTime: Long,
        errorCode: Int,
        errorMessage: String?
    ) {
        val params = mapOf(
            "question_id" to questionId.toString(),
            "img_id" to uploadImageId,
            "last_error_code" to lastErrorCode,
            "image_info" to uploadImageInfoList?.joinToString(","),
            "upload_done_time" to uploadImageDoneTime,
            "create_question_start_time" to createQuestionStartTime,
            "error_code" to errorCode,
            "error_message" to errorMessage,
            "trace_id" to extras.getString("traceId")
        )
        EventConstants.DEFAULT.trackEvent(handler, "upload_image", params.filterValues { it != null }, null, null, false)
    }
}
