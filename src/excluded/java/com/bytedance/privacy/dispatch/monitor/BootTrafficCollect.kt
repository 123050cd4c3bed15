/*
 * Listens for b_2 events and keeps those whose TNC final URL contains "-boot" as BootDispatchBean
 * entries in BootTrafficMonitor.bootDispatchBeanList. It does this only during boot state or on
 * the launch that first finds the stored flag unset. Each bean carries the TNC host, path and
 * query-less URL, the log id, and the CDN region read from event.n(). BootTrafficMonitor later
 * compares that region with the current one. Errors are logged and swallowed, so one bad event
 * does not stop later ones.
 */
package com.bytedance.privacy.dispatch.monitor

import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.privacy.dispatch.api.monitor.BootDispatchBean
import com.bytedance.privacy.dispatch.state.DispatchStateCache
import com.bytedance.privacy.dispatch.utils.DispatchSPUtils
import java.util.concurrent.atomic.AtomicBoolean
import ye.b_2
import ze.a_2

/**
 * Collects boot-stage dispatch requests so that their CDN region can be checked later.
 */
class BootTrafficCollect : a_2 {

    private val TAG = "Dispatch_LOG-"
    /**
     * Set only on the launch that reads the stored flag as true, which is also the default when it
     * is absent. The flag is written false right away, so later launches leave this false.
     */
    private val isFirstLaunch = AtomicBoolean(false)
    private val KEY_FIRST_LAUNCH = "key_first_launch"

    init {
        if (DispatchSPUtils.sp.getBoolean(KEY_FIRST_LAUNCH, true)) {
            DispatchSPUtils.edit.putBoolean(KEY_FIRST_LAUNCH, false)
            isFirstLaunch.set(true)
        }
    }

    override fun handleEvent(event: ye.a_2) {
        if (event !is b_2) return
        // Any exception from collecting is caught here. The stack trace is printed only when
        // isOutBuild() returns true.
        runCatching { addBootDispatch(event) }.onFailure {
            DispatchManager.config?.log?.e(
                TAG,
                "BootTrafficMonitor_Collect run error: $it"
            )
            if (DispatchManager.config?.isOutBuild() == true) {
                it.printStackTrace()
            }
        }
    }

    private fun addBootDispatch(event: b_2) {
        // Either condition is enough, so on the first launch requests are still collected after
        // boot state ends.
        if (!DispatchStateCache.isBootState && !isFirstLaunch.get()) return
        if (event.p().isNullOrEmpty()) return
        val url = event.p()!!
        val tncDispatchResult = getTncFinalUrlResult(event, url)
        if (!tncDispatchResult.isSuccess()) return

        val path = tncDispatchResult.tncFinalUrl
        if (!path.contains("-boot")) return

        addLogInfo(event)

        val logId = getReportParamValue(event, "x-tt-logid") as? String

        // Tries the lowercase header name first, then the mixed-case one. Only the first value is
        // used.
        var cdnRegion = event.n()?.get("x-tt-app-cdn-region")
        if (cdnRegion.isNullOrEmpty()) {
            cdnRegion = event.n()?.get("X-Tt-App-Cdn-Region")
        }
        // For example, a list ["SG"] gives "SG", while a missing or empty list gives an empty
        // region.
        val region = if (cdnRegion.isNullOrEmpty()) "" else cdnRegion[0]

        val bootDispatchBean = BootDispatchBean(
            tncDispatchResult.tncHost,
            tncDispatchResult.tncPath,
            tncDispatchResult.tncUrlNoQuery,
            logId,
            region
        )
        BootTrafficMonitor.bootDispatchBeanList.add(bootDispatchBean)
        DispatchManager.config?.log?.d(
            TAG,
            "Region_LOG-BootTrafficMonitor_Collect addBootDispatch bootDispatchBean = $bootDispatchBean, tncDispatchResult = $tncDispatchResult"
        )
    }

    override fun stage(): Int = 4

    override fun priority(): Int = 0
}
