/*
 * Lists the stored ANR report files, wraps each in an InstrumentData and keeps those whose b() is
 * true. It sorts them with ReportComparator and sends up to five as one JSON array under
 * "anr_reports" through AnrUtils.sendReports, with ReportUploadCallback receiving the response. It
 * returns early when AppCallUtils disables the sender or PendingCallback is restricted.
 */
package anr.report

import com.facebook.internal.instrument.InstrumentData
import common.PendingCallback
import guard.AppCallUtils
import instrument.AnrFileFilter
import instrument.AnrUtils
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray

internal object AnrReportSender {
    private val sending = AtomicBoolean(false)

    @JvmStatic
    fun sendPendingReports() {
        if (AppCallUtils.isDisabled(AnrReportSender::class.java)) return
        try {
            if (PendingCallback.isRestricted()) return
            // A missing report directory or a null file listing becomes an empty array, so with no
            // reports an empty JSONArray is still sent.
            val reports =
                (AnrUtils.getReportDir()?.listFiles(AnrFileFilter()) ?: emptyArray<File>())
                    .map { InstrumentData(it) }
                    .filter { it.b() }
                    .sortedWith(ReportComparator())
            // 每次最多上传 5 份报告
            val batchReports = JSONArray().apply {
                // With 8 sorted reports, minOf gives 5 and indices 0 to 4 are put; with 3 reports,
                // all three go.
                for (i in 0 until minOf(reports.size, 5)) {
                    put(reports[i])
                }
            }
            AnrUtils.sendReports(
                "anr_reports",
                batchReports,
                ReportUploadCallback(validReports = reports),
            )
        } catch (e: Throwable) {
            AppCallUtils.handleThrowable(AnrReportSender::class.java, e)
        }
    }
}
