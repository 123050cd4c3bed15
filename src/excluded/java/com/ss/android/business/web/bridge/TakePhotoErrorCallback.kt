/*
 * Wraps a bridge context as a Throwable callback that passes errors to
 * CommonJsBridgeEvent.handleCameraError.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.IBridgeContext

// 拍照错误回调
class TakePhotoErrorCallback(
    private val bridgeContext: IBridgeContext
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        CommonJsBridgeEvent.handleCameraError(e, bridgeContext);
    }
}
