/*
 * Reports Lynx readiness to DrabeTiaTeachModule. A bridge call marks the module ready, flushes its
 * queued events oldest first, and checks the mute reminder. A bridge callback marks it not ready,
 * so new events queue again.
 */
package com.pribelor.business.drabetia.module

import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.service.lynx.LynxBridgeHandler

class LynxLifecycleCallback(private val teachModule: DrabeTiaTeachModule) :
    LynxBridgeHandler {
    override fun handleBridgeCall(context: IBridgeContext) {
        teachModule.lynxReady = true
        while (teachModule.pendingLynxEvents.isNotEmpty()) {
            teachModule.lynxKitView?.updateData(
                teachModule.pendingLynxEvents.removeFirst()
            )
        }
        teachModule.checkAndShowMuteReminder()
    }

    override fun onBridgeCallback(result: String) {
        teachModule.lynxReady = false
    }

    override fun onBridgeReady() {}
}
