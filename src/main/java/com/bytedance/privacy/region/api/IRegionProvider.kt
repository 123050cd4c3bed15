package com.bytedance.privacy.region.api

/**
 * The provider of the region info from App.
 *
 */
interface IRegionProvider {
    /**
     * The region which was get by carrier info.
     */
    fun getCarrierRegion(): String

    /**
     * The region corresponding to mcc mnc.
     */
    fun getMccMnc(): String
    /**
     * Third in RegionSource's fallback order. Return empty when unknown.
     */
    fun getSysRegion(): String
    fun getAppRegion(): String
}
