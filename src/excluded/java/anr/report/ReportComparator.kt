/*
 * Orders reports by delegating to o1.a(o2). When the sender is disabled or a() throws, it returns
 * 0, so the pair counts as equal and the sort still completes.
 */
package anr.report

import com.facebook.internal.instrument.InstrumentData
import guard.AppCallUtils
import java.util.Comparator

internal class ReportComparator : Comparator<InstrumentData> {
    override fun compare(o1: InstrumentData, o2: InstrumentData): Int {
        if (AppCallUtils.isDisabled(AnrReportSender::class.java)) return 0
        try {
            return o1.a(o2)
        } catch (e: Throwable) {
            AppCallUtils.handleThrowable(AnrReportSender::class.java, e)
        }
        return 0
    }
}
