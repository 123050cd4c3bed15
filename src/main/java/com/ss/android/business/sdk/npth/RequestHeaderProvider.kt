/*
 * Builds the extra HTTP headers the crash SDK attaches to its requests. It sends the raw carrier
 * region and a combined init-region string. That string lists carrier region, MCC/MNC and system
 * country, then the region chosen from them.
 */
package com.ss.android.business.sdk.npth

import com.pribelor.commonbusiness.storeregion.StoreRegionHelper
import com.ss.android.common.utility.context.BaseApplication
import device.info.SystemInfoHelper
import map.provider.MapProvider

class RequestHeaderProvider : MapProvider {
    override fun getMap(): Map<String, String> {
        val headers = HashMap<String, String>()

        val carrierRegion = StoreRegionHelper.getCarrierRegion(BaseApplication.getInstance())
        headers.put("carrier_region", carrierRegion)

        // apply only uses the scope as a receiver; nothing is launched, so the block runs
        // synchronously before the return.
        CoroutineHolder.appScope.apply{
            val context = BaseApplication.getInstance()

            // With carrier "US", mccmnc "310260" and system "US" the result is
            // carrierregion=US;mccmnc=310260;sysregion=US;appregion=US.
            val appInitRegion = buildString {
                append("carrierregion=")
                append(StoreRegionHelper.getCarrierRegion(context))
                append(";mccmnc=")
                append(StoreRegionHelper.getMccMnc(context))
                append(";sysregion=")
                append(SystemInfoHelper.getCountry() ?: "")
                append(";appregion=")

                // carrier region first, then mccmnc, then the system region
                var finalRegion = StoreRegionHelper.getCarrierRegion(context)
                val mccMnc = StoreRegionHelper.getMccMnc(context)
                val sysRegion = SystemInfoHelper.getCountry() ?: ""
                // If the carrier region is empty and mccmnc is "310260", appregion becomes 310260.
                // If both are empty, the system country is used, which may itself be empty.
                if (finalRegion.isEmpty()) {
                    finalRegion = if (mccMnc.isNotEmpty()) mccMnc else sysRegion
                }
                append(finalRegion)
            }

            val lastInitRegion = appInitRegion
            headers["x-tt-app-init-region"] = lastInitRegion
        }

        return headers
    }
}
