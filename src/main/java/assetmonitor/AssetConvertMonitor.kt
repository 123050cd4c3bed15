package assetmonitor

import com.ss.commonbusiness.context.track.logDevFeatureStability

/**
 * Reports each attempt to convert a member's old tickets and cards into points.
 */
object AssetConvertMonitor {
    fun report(
        statusCode: Int,
        isSuccess: Int,
        isTransform: Int,
        logId: String,
        errorMsg: String,
        requestCount: Int,
    ) {
        logDevFeatureStability("asset_convert") {
            put("status", statusCode)
            put("is_success", isSuccess)
            put("is_transform", isTransform)
            put("dev_logid", logId)
            put("error_message", errorMsg)
            put("request_count", requestCount)
        }
    }
}
