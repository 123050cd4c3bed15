/*
 * Deletes the stored crash report files once the upload response signals success.
 */
package crash.report

import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import instrument.ReportUtils
import org.json.JSONException
import request.GraphCall

class ReportUploadCallback(val validReports: List<InstrumentData>) : GraphCall.Callback {
    override fun onCompleted(response: GraphResponse) {
        // getBoolean throws JSONException when success is missing or is not a boolean. The
        // exception is ignored, so the files stay on disk.
        try {
            // The files are kept unless there is no error and the body has success set to true. A
            // null body also keeps them.
            if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                for (report in validReports) {
                    ReportUtils.deleteFile(report.filename)
                }
            }
        } catch (e: JSONException) {
        }
    }
}
