/*
 * A bridge entry that hands camera capture for the given context to
 * CommonJsBridgeEvent.pickFromCamera.
 */
package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.IBridgeContext

/**
 * 从摄像头拍照
 */
suspend fun takePhotoFromCamera(bridgeContext: IBridgeContext) {
    CommonJsBridgeEvent.pickFromCamera(bridgeContext)
}
