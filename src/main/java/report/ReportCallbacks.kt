package report

import com.bytedance.pumbaa.base.AppInfo
import com.bytedance.pumbaa.base.CommonProxy
import com.bytedance.pumbaa.monitor.adapter.MonitorServiceImpl

/** The host side of the helios environment: the app, its proxy and the monitor service whose settings getter it reads. */
class ReportCallbacks(
    val appInfo: AppInfo,
    val proxy: CommonProxy,
    val monitorService: MonitorServiceImpl,
)
