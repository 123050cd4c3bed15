/*
 * Holds the CDN-region samples that BootDomainInterceptor gathers during boot. After boot, it
 * compares each sample with the current region and reports the samples that do not match. The
 * check runs only outside boot state, when the current region is a valid store region and
 * RegionManager.isUSTTPRegion holds. Otherwise it returns without touching the samples or the
 * flag, so a later call can still run the check.
 */
package com.bytedance.privacy.dispatch.monitor

import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.privacy.dispatch.api.monitor.BootDispatchBean
import com.bytedance.privacy.dispatch.report.DispatchReportUtils
import com.bytedance.privacy.dispatch.state.DispatchStateCache
import com.bytedance.privacy.region.RegionManager

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

object BootTrafficExpMonitor {
    val TAG = "Dispatch_LOG-Region_LOG-BootTrafficExpMonitor"

    /**
     * Written by BootDomainInterceptor and read and pruned here; the copy-on-write list allows
     * both to use it without extra locking.
     */
    internal val bootDispatchBeans = CopyOnWriteArrayList<BootDispatchBean>()
    private val checkedFlag = AtomicBoolean(false)

    fun isChecked(): Boolean {
        return checkedFlag.get()
    }

    /**
     * Nothing guards against repeat calls, so a second successful call checks only the samples
     * added since the previous snapshot.
     */
    fun checkBootTrafficExp() {
        if (DispatchStateCache.isBootState){
            return
        }
        val validStoreRegion = RegionManager.currentRegion.isValidStoreRegion()
        if (validStoreRegion.not()) {
            return
        }

        if (!RegionManager.isUSTTPRegion) {
            return
        }
        DispatchManager.config?.log?.d(
            TAG,
            "BootTrafficExpMonitor_checkBootTrafficExp_bootDispatchBeans_size = ${bootDispatchBeans.size}, " +
                    "isChecked = $checkedFlag, isValidRegion = ${validStoreRegion}, region = ${RegionManager.currentRegion}"
        )
        // Takes a snapshot so that only the samples actually checked are removed afterwards; any
        // sample added during the loop stays in the list.
        val checkedBeans = bootDispatchBeans.toList()
        checkedBeans.forEach { bootDispatchBean ->
            val isRegionEquals = (bootDispatchBean.cdnRegionStr.lowercase() == RegionManager.currentRegion.regionStr.lowercase())
            DispatchManager.config?.log?.d(
                TAG,
                "BootTrafficExpMonitor_checkBootTrafficExp_isRegionEquals = ${isRegionEquals}, cdnRegionStr = ${bootDispatchBean.cdnRegionStr}, regionStr = ${RegionManager.currentRegion.regionStr}"
            )
            if (!isRegionEquals) {
                DispatchManager.config?.log?.d(
                    TAG,
                    "BootTrafficExpMonitor_checkBootTrafficExp_reportBootExpRequest, bootDispatchBean = $bootDispatchBean"
                )
                DispatchReportUtils.reportBootExpRequest(bootDispatchBean)
            }
        }
        // After removing the checked beans, the checked flag stops BootDomainInterceptor from adding
        // further beans.
        checkedBeans.forEach { bootDispatchBeans.remove(it) }
        checkedFlag.set(true)
    }
}
