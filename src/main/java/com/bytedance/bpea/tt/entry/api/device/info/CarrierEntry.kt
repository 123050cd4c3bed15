package com.bytedance.bpea.tt.entry.api.device.info

import android.telephony.TelephonyManager

/**
 * Only the cached carrier reads that RegionResolver and SystemInfoHelper call; the full entry
 * (privacy checks, its cache and SIM-state listening) waits in src/excluded for its bpea types.
 */
class CarrierEntry {
    companion object {
        @JvmStatic
        fun getNetworkCountryIsoCached(manager: TelephonyManager): String = manager.networkCountryIso ?: ""

        @JvmStatic
        fun getNetworkOperatorCached(manager: TelephonyManager): String = manager.networkOperator ?: ""

        @JvmStatic
        fun getSimCountryIsoCached(manager: TelephonyManager): String = manager.simCountryIso ?: ""
    }
}
