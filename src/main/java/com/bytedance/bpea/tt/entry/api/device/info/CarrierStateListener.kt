package com.bytedance.bpea.tt.entry.api.device.info

import android.telephony.PhoneStateListener
import android.telephony.ServiceState

/** Drops the cached carrier values when the service or mobile data state changes. */
@Suppress("DEPRECATION")
class CarrierStateListener : PhoneStateListener() {
    override fun onServiceStateChanged(serviceState: ServiceState?) = clear()

    override fun onDataConnectionStateChanged(state: Int) = clear()

    override fun onUserMobileDataStateChanged(enabled: Boolean) = clear()

    private fun clear() {
        CarrierEntry.intCache.evictAll()
        CarrierEntry.stringCache.evictAll()
    }
}
