/*
 * Closes the bridge context's activity when invoked, and does nothing if the context has no
 * activity.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.IBridgeContext

internal class PageFinisher(private val bridgeContext: IBridgeContext) : () -> Unit {
    override fun invoke() {
        bridgeContext.activity?.finish()
    }
}
