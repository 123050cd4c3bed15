/*
 * Reports uncaught crashes that involve SDK code, and later uploads the saved reports.
 * uncaughtException checks the throwable and its causes for an SDK stack frame. On a match it
 * analyzes the crash and saves it as an InstrumentData crash report, then passes the crash to the
 * wrapped default handler. sendReports reads the saved report files back, keeps the valid ones in
 * sorted order and posts up to five. Deleting the files is left to ReportUploadCallback.
 */
package crash.report

import com.facebook.internal.instrument.InstrumentData
import instrument.CrashAnalyzer
import instrument.CrashFileFilter
import instrument.ReportUtils
import org.json.JSONArray
import util.DataProcessingPolicy
import java.lang.Thread.UncaughtExceptionHandler
import kotlin.math.min

class CrashReportHandler(val defaultHandler: UncaughtExceptionHandler?) :
    UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        // Only crashes with a stack frame from the SDK somewhere in the cause chain are reported
        var isSdkCrash = false
        var previous: Throwable? = null
        var current: Throwable? = e
        // The identity check against previous ends the walk when a throwable names itself as its
        // cause. The labeled break stops at the first SDK frame found in any throwable of the
        // chain.
        outer@ while (current != null && current !== previous) {
            for (element in current.stackTrace) {
                if (ReportUtils.isSdkStackTraceElement(element)) {
                    isSdkCrash = true
                    break@outer
                }
            }
            previous = current
            current = current.cause
        }
        if (isSdkCrash) {
            CrashAnalyzer.analyze(e)
            val Instrumentation = InstrumentData(e, InstrumentData.Type.CrashReport)
            Instrumentation.save()
        }
        // This runs whether or not the crash was saved, so default handling still happens for
        // every crash. With a null default handler, nothing more is done.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        var instance: CrashReportHandler? = null

        fun sendReports() {
            if (DataProcessingPolicy.isRestricted()) {
                return
            }

            val reportDir = ReportUtils.getReportDir()
            // A missing report directory gives an empty array, and the method still goes on to
            // send an empty JSONArray.
            val reportFiles = reportDir?.listFiles(CrashFileFilter()) ?: emptyArray()

            val validReports = reportFiles.map { InstrumentData(it) }

            val recentValidReports = validReports
                .filter { it.isValid() }
                .sortedWith(ReportComparator())
            val reportArray = JSONArray()
            // Caps the upload at five reports: with eight valid reports, only indices 0 to 4 of
            // the sorted list are put.
            for (i in 0 until min(recentValidReports.size, 5)) {
                reportArray.put(recentValidReports[i])
            }
            ReportUtils.sendReports(
                "crash_reports",
                reportArray,
                ReportUploadCallback(recentValidReports)
            )
        }
    }
}
