/*
 * Passes a camera failure from the use-camera bridge call to CommonJsBridgeEvent.handleCameraError
 * with this handler's bridge context.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.IBridgeContext

/**
 * Error handler for jsb use camera.
 */
class UseCameraErrorHandler(private val bridgeContext: IBridgeContext) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        CommonJsBridgeEvent.handleCameraError(it, bridgeContext)
    }
}
