/*
 * Adds an x-tt-app-init-region header to each request while DispatchStateCache reports boot state,
 * and records its domain, path and elapsed time in domainInfoList. The first request seen after
 * boot state ends triggers a single report of everything recorded; that request and every later
 * one go to chain.a unchanged. The header value is built from RegionManager once and then reused
 * from regionConfig.
 */
package com.bytedance.privacy.dispatch.intercept

import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.privacy.dispatch.state.DispatchStateCache
import com.bytedance.privacy.dispatch.utils.DispatchReportUtils
import com.bytedance.privacy.region.RegionManager
import com.bytedance.retrofit2.e0_2
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.f_2
import kotlinx.coroutines.g0_2
import kotlinx.coroutines.t0_2
import ro.b_2
import ro.c_2
import uo.a_2

class BootDomainInterceptor : a_2 {

    private val TAG = "Dispatch_LOG-"
    private var regionConfig: String = ""
    private val startTime = System.currentTimeMillis()
    private var count = 0L
    /**
     * compareAndSet flips this flag only once, so the collected list is reported at most one time
     * even if several requests arrive after boot state has ended.
     */
    private val hasReported = AtomicBoolean(false)
    val domainInfoList = CopyOnWriteArrayList<DomainInfo>()

    override fun intercept(chain: a_2.a_3): e0_2<*> {
        val request = chain.request()

        if (!DispatchStateCache.isBootState) {
            if(hasReported.compareAndSet(false, true)) reportAllCollectedDomains()
            return  chain.a(request)
        }

        addDomainInfo(request)
        // During boot, attach the locally known region info as an extra header
        val newBuilder = c_2.a_2(request)
        // Copies the request's headers into a new list and appends the region header at the end.
        val headers = ArrayList<b_2>(request.c)
        headers.add(b_2("x-tt-app-init-region", getRegionConfig()))
        newBuilder.c = headers
        return chain.a(newBuilder.a())
    }

    /**
     * 上报开屏阶段请求 tnc 域名列表
     */
    private fun reportAllCollectedDomains() {
        hasReported.set(true)
        DispatchManager.config?.log?.d(TAG,"BootDomainInterceptor the number of the domain who before tnc is ${domainInfoList.size}")
        f_2.c(g0_2.a(t0_2.c), null, null) {
            // domainInfoList is copy-on-write, so this loop walks a fixed snapshot even if another
            // entry is added while it runs.
            for (d in domainInfoList) {
                DispatchReportUtils.reportDomainBeforeTnc(d.tncDomain, d.path, d.time, d.count)
            }
        }
    }

    @Synchronized
    private fun addDomainInfo(request: c_2) {
        // count starts at 0 and is checked before it is incremented, so entries numbered 0 through
        // 100 are kept, 101 in all. Later boot requests still get the header but are not recorded.
        if (count > 100) return
        val domain = request.c()
        val path = request.d()
        // Milliseconds since this interceptor was constructed, not since the request started.
        val time = System.currentTimeMillis() - startTime
        domainInfoList.add(DomainInfo(domain, path, time, count++))
    }

    private fun getRegionConfig(): String {
        // The built string always contains its key names, so after the first call it is never
        // empty and the cached value is returned.
        if (regionConfig.isNotEmpty()) {
            return regionConfig
        }
        regionConfig =
            "carrierregion=${RegionManager.regionProvider?.carrierRegion?.lowercase()};" +
            "mccmnc=${RegionManager.regionProvider?.mccMnc?.lowercase()};" +
            "sysregion=${RegionManager.regionProvider?.sysRegion?.lowercase()};" +
            "appregion=${RegionManager.regionProvider?.appRegion?.lowercase()}"
        return regionConfig
    }

    data class DomainInfo(
        val tncDomain: String,
        val path: String,
        val time: Long,
        val count: Long
    )
}
