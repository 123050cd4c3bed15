/*
 * Adapts the privacy dispatch and region managers to the app's StoreRegionProvider. Observer
 * registration and removal, the US TTP flag, and the current region and its source are passed
 * straight through to those managers. The header and query builders gather the same three values:
 * the region, the region source, and the TTP flag as a bit string. The header builder uses
 * dash-separated names, and the query builder uses underscore-separated names.
 */
package com.pribelor.commonbusiness.storeregion

import androidx.annotation.Keep
import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.privacy.dispatch.api.state.IDispatchStateObserver
import com.bytedance.privacy.region.RegionManager
import com.bytedance.privacy.region.api.IRegionObserver
import com.ss.android.common.utility.extension.BooleanExtensionsKt.toBitString
import app.privacy2.StoreRegionProvider

@Keep
class StoreRegionImpl : StoreRegionProvider {

    override fun addDispatchStateObserver(observer: IDispatchStateObserver) {
        DispatchManager.addDispatchStateObserver(observer)
    }

    override fun addStoreRegionObserver(observer: IRegionObserver) {
        RegionManager.addRegionObserver(observer)
    }

    override fun isUSTTP(): Boolean {
        return DispatchManager.isUSTTP
    }

    override fun getStoreRegion(): String {
        return RegionManager.getCurrentRegion().regionStr
    }

    override fun getStoreRegionSource(): String {
        return RegionManager.getCurrentRegion().sourceStr
    }

    /**
     * Each getter is called here on every request, so the map reflects the managers' state at the
     * time of the call.
     */
    override fun getStoreRegionHeader(): Map<String, String> {
        val storeRegion = getStoreRegion()
        val storeRegionSource = getStoreRegionSource()
        val isDispatchUsTtp = toBitString(isUSTTP())
        return mapOf(
            "store-country-code" to storeRegion,
            "store-country-code-src" to storeRegionSource,
            "is-dispatch-us-ttp" to isDispatchUsTtp
        )
    }

    override fun getStoreRegionQuery(): Map<String, String> {
        val storeRegion = getStoreRegion()
        val storeRegionSource = getStoreRegionSource()
        val isDispatchUsTtp = toBitString(isUSTTP())
        return mapOf(
            "store_country_code" to storeRegion,
            "store_country_code_src" to storeRegionSource,
            "is_dispatch_us_ttp" to isDispatchUsTtp
        )
    }

    fun removeDispatchStateObserver(observer: IDispatchStateObserver) {
        DispatchManager.removeDispatchStateObserver(observer)
    }

    fun removeStoreRegionObserver(observer: IRegionObserver) {
        RegionManager.removeRegionObserver(observer)
    }

    /**
     * This reads RegionManager, whereas isUSTTP reads DispatchManager.
     */
    fun isUSTTPRegion(): Boolean {
        return RegionManager.isUSTTPRegion()
    }

    companion object
}
