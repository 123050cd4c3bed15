package com.ss.android.business.web.bridge

import com.bytedance.sdk.bridge.model.IBridgeContext

/**
 * The take-photo menu's choice, for the bridge call that opened it: [callback] is that call's
 * context, which hears "user cancel" when the menu closes with no choice.
 */
abstract class CameraCallback(val callback: IBridgeContext?) {
    abstract fun selectPhoto()

    abstract fun takePhoto()
}
