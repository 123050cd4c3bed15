/*
 * Gives a check for whether a network event's API call site is in the configured set of
 * third-party SDK call sites.
 */
package com.bytedance.helios.network.util

import app.network.event.NetworkEvent
import com.bytedance.helios.network.NetworkComponent

object TrafficTypeUtils {
    /**
     * The set is read only once, on first access. Later settings changes are not seen. If the
     * settings are null at that moment, the set stays empty.
     */
    val thirdPartySDKCallSite by lazy {
        NetworkComponent.settings?.networkConfig?.thirdPartySdkCallSite ?: emptySet()
    }

    fun isThirdPartySdkCall(event: NetworkEvent): Boolean {
        val callSite = event.context().data.apiCallInfo?.callSite
        return thirdPartySDKCallSite.contains(callSite)
    }
}
