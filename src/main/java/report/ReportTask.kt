package report

import com.bytedance.pumbaa.base.CommonProxy

/** What the monitor service starts the helios environment with: the host's proxy and callbacks. */
class ReportTask(val proxy: CommonProxy, val callbacks: ReportCallbacks)
