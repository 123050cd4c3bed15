package com.pribelor.commonbusiness.storeregion

import android.content.Context
import android.telephony.TelephonyManager
import com.bytedance.bpea.tt.entry.api.device.info.CarrierEntry
import com.bytedance.bpea.tt.entry.api.device.info.CarrierEntry.Companion.getNetworkOperatorByPnS
import com.bytedance.bpea.tt.entry.api.device.info.CarrierEntry.Companion.getSimCountryIsoByPnS

/**
 * The carrier's region (the SIM's country code) and the network's MCC+MNC; empty when unknown. The
 * first read starts the carrier entry's listening, which drops its cached values on a carrier change.
 */
object StoreRegionHelper {
    private fun telephony(context: Context): TelephonyManager? {
        CarrierEntry.startListening(context.applicationContext ?: context)
        return context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    fun getCarrierRegion(context: Context): String = telephony(context)?.getSimCountryIsoByPnS().orEmpty()

    fun getMccMnc(context: Context): String = telephony(context)?.getNetworkOperatorByPnS().orEmpty()
}
