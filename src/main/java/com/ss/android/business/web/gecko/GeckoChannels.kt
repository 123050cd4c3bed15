/*
 * Returns a new mutable list holding the two channel names, in order, on each call.
 */
package com.ss.android.business.web.gecko

object GeckoChannels : () -> List<String> {
    override fun invoke(): List<String> {
        val list = mutableListOf<String>()
        list.add("aisolve_h5")
        list.add("gauth-client")
        return list
    }
}
