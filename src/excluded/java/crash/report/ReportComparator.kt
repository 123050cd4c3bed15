package crash.report

import com.facebook.internal.instrument.InstrumentData

/** Orders crash reports by InstrumentData's own ordering. */
class ReportComparator : Comparator<InstrumentData> {
    /**
     * Sort order is exactly InstrumentData.compareTo; this adds no rules.
     */
    override fun compare(o1: InstrumentData, o2: InstrumentData): Int {
        return o1.compareTo(o2)
    }
}
