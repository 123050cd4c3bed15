/*
 * Chain interceptor that acts only while DispatchStateCache reports boot state. During boot it
 * records each request's host and path, up to a cap. It adds a region header, plus a get-svc
 * header outside out-builds, before forwarding. It then passes any CDN region header in the
 * response to BootTrafficExpMonitor. After boot ends, the first request through starts one
 * background report of everything collected, and all later requests pass through untouched. The
 * region header value is built once and cached in regionConfig.
 */
package com.bytedance.privacy.dispatch.monitor

import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.privacy.dispatch.api.intercept.BootDomainInfo
import com.bytedance.privacy.dispatch.api.monitor.BootDispatchBean
import com.bytedance.privacy.dispatch.api.report.EventSceneEnum
import com.bytedance.privacy.dispatch.report.DispatchReportUtils
import com.bytedance.privacy.dispatch.state.DispatchStateCache
import com.bytedance.privacy.dispatch.utils.DispatchUtils
import com.bytedance.privacy.region.RegionManager
import com.bytedance.retrofit2.SsResponse

import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import network.intercept.Interceptor

import http.Header
import http.Request

class BootDomainInterceptor : Interceptor {

    /**
     * Copy-on-write list: the report coroutine iterates a snapshot, so appends made while it runs
     * do not disturb that iteration.
     */
    val bootDomains = CopyOnWriteArrayList<BootDomainInfo>()
    /**
     * Serves both as the sequence number stored in each entry and as the collection cap; it is
     * changed only inside the synchronized collectBootDomains.
     */
    private var count = 0L
    private val TAG = "Dispatch_LOG-BootDomainInterceptor_"
    /**
     * Empty means the header value has not been built yet.
     */
    private var regionConfig = ""
    /**
     * Fixed when the interceptor is constructed; each collected entry stores its time in
     * milliseconds relative to this.
     */
    private val startTime = System.currentTimeMillis()
    private val hasReported = AtomicBoolean(false);

    private fun reportAllCollectedDomains() {
        hasReported.set(true)
        DispatchManager.config?.log?.d(
            TAG,
            "BootDomainInterceptor_reportAllCollectedDomains size = ${bootDomains.size}, ttp_dispatch_event_scene = ${EventSceneEnum.COLLECT_NON_BOOT_DOMAIN_BEFORE_TNC}"
        )

        // Sending runs on an IO coroutine, so the request that triggered the report is not held up
        // by it.
        CoroutineScope(Dispatchers.IO).launch {
            bootDomains.forEach { domainInfo ->
                DispatchReportUtils.reportNonBootDomainBeforeTnc(
                    domainInfo.tncDomain,
                    domainInfo.path,
                    domainInfo.time,
                    domainInfo.count
                )
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): SsResponse<*> {
        val request = chain.request()

        if (!DispatchStateCache.isBootState){
            // compareAndSet lets exactly one thread start the report, even when many requests
            // arrive at once after boot ends.
            if (hasReported.compareAndSet(false, true)) {
                reportAllCollectedDomains()
            }
            return chain.proceed(request)
        }

        // Collection uses the original request, before any headers are added.
        collectBootDomains(request)

        var requestBuilder = Request.Builder(request)
        // New headers are appended to a copy of the originals, not replaced, so an existing header
        // with the same name is sent alongside the new one.
        val headers = mutableListOf<Header>().apply {
            addAll(request.headers)

            val regionHeader = Header(
                "x-tt-app-init-region",
                getRegionConfig()
            )
            add(regionHeader)
            DispatchManager.config?.log?.d(
                TAG,
                "BootDomainInterceptor_add_header regionHeader = $regionHeader, boot_request_url = ${request.url}"
            )

            addBootHeaderNotOutBuild(request, this)
        }

        requestBuilder.headers = headers
        val newRequest = requestBuilder.build()

        val response = chain.proceed(newRequest)

        // The response header is only logged here; the response itself is returned unchanged.
        getBootHeaderNotOutBuild(response)

        collectBootTrafficExp(request, response)

        return response
    }

    private fun addBootHeaderNotOutBuild(request: Request, headers: MutableList<Header>) {
        if (!DispatchManager.config?.isOutBuild!!){
            val bootRequestHeader = Header("get-svc", "1")
            DispatchManager.config?.log?.d(
                TAG,
                "BootDomainInterceptor_addBootHeaderNotOutBuild bootRequestHeader = 1, boot_request_url = ${request.url}"
            )
            headers.add(bootRequestHeader)
        }
    }

    @Synchronized
    private fun collectBootDomains(request: Request) {
        // Because count starts at 0 and is checked before it is incremented, entries 0 through 100
        // are stored, so at most 101 are kept.
        if (count > 100) {
            return
        }
        // count++ stores the current value and then increments it, so the first entry gets 0.
        val bootDomainInfo = BootDomainInfo(request.host(), request.path(), System.currentTimeMillis() - startTime, count++)
        bootDomains.add(bootDomainInfo)
        DispatchManager.config?.log?.d(
            TAG,
            "BootDomainInterceptor_collectBootDomains bootDomainInfo = $bootDomainInfo"
        )
    }

    private fun collectBootTrafficExp(request: Request, response: SsResponse<*>) {
        // Once the monitor has run its check, no further samples are gathered.
        if (BootTrafficExpMonitor.isChecked()) {
            return
        }
        val url = URL(request.url)
        // The lowercase header name is tried first; the mixed-case name is tried when that header
        // is missing or its value is null or empty.
        var cdnRegion = response.raw.header("x-tt-app-cdn-region")
        if (cdnRegion == null || cdnRegion.value.isNullOrEmpty()) {
            cdnRegion = response.raw.header("X-Tt-App-Cdn-Region")
        }
        // No sample is recorded when neither lookup finds the header; a header found with an empty
        // value is still recorded.
        if (cdnRegion == null) {
            return
        }
        val bootDispatchBean = BootDispatchBean(
            url.host,
            url.path,
            DispatchUtils.getUrlNoQuery(url),
            "",
            cdnRegion.value
        )
        BootTrafficExpMonitor.bootDispatchBeans.add(bootDispatchBean)
        DispatchManager.config?.log?.d(
            BootTrafficExpMonitor.TAG,
            "BootDomainInterceptor_BootTrafficExpMonitor_bootTrafficCollect bootDispatchBean = $bootDispatchBean"
        )
    }

    private fun getBootHeaderNotOutBuild(response: SsResponse<*>) {
        if (!DispatchManager.config?.isOutBuild!!){
            // Returns early when the response carries no x-tlb-cluster header.
            val bootResponseHeader = response.raw.header("x-tlb-cluster") ?: return
            DispatchManager.config?.log?.d(
                TAG,
                "BootDomainInterceptor_getBootCheckHeader bootResponseHeader = ${bootResponseHeader.value}, boot_url = ${response.raw.url}"
            )
        }
    }

    private fun getRegionConfig(): String {
        if (regionConfig.length > 0) {
            return regionConfig
        }
        // A provider that is absent, or a value that is null, appears as the text null in the
        // string, for example "carrierregion=null;mccmnc=null;sysregion=null;appregion=null".
        val carrierRegion = RegionManager.regionProvider?.getCarrierRegion()?.lowercase()
        val mccmnc = RegionManager.regionProvider?.getMccMnc()?.lowercase()
        val sysRegion = RegionManager.regionProvider?.getSysRegion()?.lowercase()
        val appRegion = RegionManager.regionProvider?.getAppRegion()?.lowercase()

        // The result is never empty, so after the first call every later call returns this cached
        // string.
        regionConfig = "carrierregion=${carrierRegion};" +
                "mccmnc=${mccmnc};" +
                "sysregion=${sysRegion};" +
                "appregion=${appRegion}"
        return regionConfig
    }
}
