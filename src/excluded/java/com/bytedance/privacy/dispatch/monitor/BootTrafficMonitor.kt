/*
 * Holds the boot requests gathered by BootTrafficCollect and checks them in
 * checkBootDispatchError, which onServerConfigUpdated schedules only when the current region is a
 * valid store region. Any bean whose CDN region differs from RegionManager.currentRegion, ignoring
 * case, goes to DispatchReportUtils.reportBootErrorRequest. Every checked bean is then removed
 * from the list. isChecked records that at least one check has run.
 */
package com.bytedance.privacy.dispatch.monitor

import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.privacy.dispatch.api.monitor.BootDispatchBean
import com.bytedance.privacy.dispatch.utils.DispatchReportUtils
import com.bytedance.privacy.region.RegionManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.f_2
import kotlinx.coroutines.g0_2
import kotlinx.coroutines.n0_2
import kotlinx.coroutines.t0_2

object BootTrafficMonitor {

    private val TAG = "Dispatch_LOG-"
    private val isChecked: AtomicBoolean = AtomicBoolean(false)
    internal val bootDispatchBeanList = CopyOnWriteArrayList<BootDispatchBean>()

    internal fun onServerConfigUpdated() {
        val validRegion = RegionManager.currentRegion.isValidStoreRegion()
        DispatchManager.config?.log?.d(
            TAG,
            "BootTrafficMonitor registerMelveRenRegionObserver region = ${RegionManager.currentRegion}, isValidRegion = $validRegion"
        )
        if (validRegion) {
            // Wait a few seconds before checking the collected boot requests
            f_2.c(g0_2.a(t0_2.c), null, null) {
                // currentRegion is read again inside the check after this pause, so the comparison
                // uses the region as it is then, not the value tested above.
                n0_2.a(5000L)
                checkBootDispatchError()
            }
        }
    }

    /**
     * Synchronized, and checked beans are removed from the list after reporting, so a bean already reported is not
     * reported again.
     */
    @Synchronized
    fun checkBootDispatchError() {
        DispatchManager.config?.log?.d(
            TAG,
            "Region_LOG-BootTrafficMonitor checkBootDispatchError before, isChecked = $isChecked, bootDispatchBeanList.size = ${bootDispatchBeanList.size}"
        )
        // Works on a snapshot, so beans added while reporting runs are not checked now. They stay
        // in the list for the next call.
        val checkedBeanList = bootDispatchBeanList.toList()
        checkedBeanList.forEach { bootDispatchBean ->
            if (bootDispatchBean.cdnRegionStr.lowercase() != RegionManager.currentRegion.regionStr.lowercase()) {
                DispatchReportUtils.reportBootErrorRequest(bootDispatchBean)
            }
        }
        // Removes only the snapshot's beans, leaving any that arrived after toList() in the list.
        checkedBeanList.forEach { bootDispatchBeanList.remove(it) }

        isChecked.set(true)
        DispatchManager.config?.log?.d(
            TAG,
            "Region_LOG-BootTrafficMonitor checkBootDispatchError after, isChecked = $isChecked, size = ${bootDispatchBeanList.size}"
        )
    }

    internal fun isChecked(): Boolean = isChecked.get()

}
