package com.ss.android.business.web.page

import com.ss.android.business.web.bridge.CommonJsbEvent

/**
 * 删除web jsb handler
 */
internal class ActivityJsbNotifier(private val activity: BrowserActivity) : Runnable {
    override fun run() {
        // The key must match the hashCode string used when binding, or the handler stays bound.
        CommonJsbEvent.unbindBridgeHandler(
            activity,
            activity.hashCode().toString()
        )
    }
}
