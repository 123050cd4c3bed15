package photo.question

import android.graphics.Rect
import android.os.Bundle
import com.welsato.common.track.TrackEventHandler

/**
 * 题目上传相关数据
 */
data class QuestionUploadParams(
    val trackHandler: TrackEventHandler?,
    val page: String = "",
    val fromPage: String = "",
    /**
     * 题目上传需要的数据
     */
    val photoPath: String,
    /**
     * 跨页面数据
     */
    val routeParams: Bundle,
    /**
     * 题目上传需要的数据
     */
    val traceId: String = "",
    /**
     * 题目上传需要的数据
     */
    val userRotateDegree: Int,
    val userChooseCoordinate: List<Int>,
    val cropDuration: Long,
    val questionStartTime: Long,
    val isExample: Boolean = false,
    val cropRectFromSDK: Rect? = null,
    val cropRectToUpload: Rect? = null,
    val gradeKey: Long? = null,
    val inputText: String? = null,
    val submitSeqId: String = ""
)
