// Stand-in for the privacy SDK's BPEA monitor transform (not served): holds the monitor info of the
// guarded call running on this thread, set by its monitor.
package com.bytedance.pumbaa.bpea.adapter

object BPEAMonitorTransform {
    @JvmField
    val bpeaMonitorInfoHolder = ThreadLocal<BPEAMonitorInfo?>()
}
