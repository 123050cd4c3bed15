/*
 * Handles the upload response for a batch of ANR reports. When response.c is null and response.d
 * holds a true "success" flag, it deletes every report in validReports through
 * AnrUtils.deleteFile(report.a).
 */
package anr.report

import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import guard.AppCallUtils
import instrument.AnrUtils
import org.json.JSONException
import request.ApiRequest

internal class ReportUploadCallback(private val validReports: List<InstrumentData>) : ApiRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        if (AppCallUtils.isDisabled(AnrReportSender::class.java)) return
        try {
            // A missing or non-boolean "success" makes getBoolean throw JSONException; that
            // exception is swallowed, so no file is deleted.
            try {
                // 上传成功后删除本地的报告文件
                if (response.c == null &&
                    response.d?.getBoolean("success") == true) {
                    for (report in validReports) {
                        AnrUtils.deleteFile(report.a)
                    }
                }
            } catch (ignored: JSONException) {
            }
        } catch (e: Throwable) {
            AppCallUtils.handleThrowable(AnrReportSender::class.java, e)
        }
    }
}
