package com.ss.android.business.web.bridge

/**
 * Error handler for jsb use camera.
 */
class PhotoErrorHandler(private val listener: PhotoMenuListener) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        CommonJsBridgeEvent.handleCameraError(it, listener.scope.bridgeContext)
    }
}
