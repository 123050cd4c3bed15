/*
 * Works out the user's region code and holds the listeners told of region changes.
 * getCurrentRegion tries, in order, the app context's country code, the API-stored code, the
 * stored fallback code and then resolveCountryCode. resolveCountryCode tries network,
 * carrier-helper and locale values in turn.
 */
package com.ss.android.infrastructure.region

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import com.bytedance.bpea.tt.entry.api.device.info.CarrierEntry
import com.ss.android.business.flutter.splash.SplashSPUtil
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import device.info.SystemInfoHelper
import logging.Logger
import java.util.concurrent.CopyOnWriteArrayList

object RegionResolver {
    /**
     * 国家发生改变时回调，参数为：
     * 1. old -> 旧区域
     * 2. new -> 新区域
     */
    val regionChangeListeners: CopyOnWriteArrayList<Function2<String, String, Unit>> = CopyOnWriteArrayList<Function2<String, String, Unit>>()

    fun getCurrentRegion(): Region {
        var regionCode = BaseApplication.instance.appContext.getCountryCode()
        if (regionCode.length <= 0) {
            regionCode = SplashSPUtil.regionCodeFromAPI
            if (regionCode.length <= 0) {
                regionCode = SplashSPUtil.regionCode
                if (regionCode.length <= 0) {
                    regionCode = resolveCountryCode()
                }
            }
        }

        // Case-sensitive: only lowercase "cn" on a channel where isMonkeyChannel is true becomes
        // "us".
        if (regionCode == "cn") {
            if (ChannelUtils.isMonkeyChannel(BaseApplication.instance)) {
                regionCode = "us"
            }
        }

        if(regionCode.isEmpty()){
            regionCode = "us"
        }

        val region = Region.regions[regionCode]
        // Codes missing from Region.regions, for example "jp" if absent, get a new Region built
        // from the code.
        return if (region == null || region.code.isEmpty()) Region(regionCode) else region
    }

    fun getNetworkCountryIso(): String? {
        val networkCountryIso = try {
            val telephonyManager = BaseApplication.instance.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            telephonyManager?.let { with(CarrierEntry) { it.getNetworkCountryIsoByPnS() } }
        } catch (e: Exception) {
            Logger.e("BpeaSystemApi", "getNetworkCountryIso", e)
            // Failures from the telephony service or CarrierEntry yield null, so
            // resolveCountryCode moves on to the next source.
            null
        }
        return networkCountryIso?.lowercase()
    }

    fun getSystemCountryIso(): String? {
        val networkCountryIso = SystemInfoHelper.getCarrierName()
        return networkCountryIso?.lowercase()
    }

    fun getLocaleCountryIso(): String? {
        val networkCountryIso = SystemInfoHelper.getCountry()
        return networkCountryIso?.lowercase()
    }


    @SuppressLint("HardwareIds")
    fun resolveCountryCode(): String {
        // The first non-empty value wins. For example, network null, carrier "" and locale "DE"
        // give "de"; all empty gives "us".
        return getNetworkCountryIso().takeIf { !it.isNullOrEmpty() } ?: getSystemCountryIso().takeIf { !it.isNullOrEmpty() } ?: getLocaleCountryIso().takeIf { !it.isNullOrEmpty() } ?: "us"
    }
}
