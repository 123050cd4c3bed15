package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.IBridgeContext

internal class UseCameraErrorCallback(
    private val bridgeContext: IBridgeContext,
) : (Throwable) -> Unit {

    /**
     * Camera failures take the shared pick-error path.
     */
    override fun invoke(error: Throwable) {
        CommonJsbEvent.handlePickError(error, bridgeContext)
    }
}
