/*
 * When the bridge is ready, marks the fragment's Lynx content as loaded and passes the current
 * page visibility to it; close and error do nothing.
 */
package com.ss.android.business.schedule

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.service.lynx.LynxKitCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private class ScheduleLynxCallback(
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: ScheduleTabFragment,
    private val container: ViewGroup
) : LynxKitCallback {
    override fun onReady(bridgeContext: IBridgeContext) {
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            // Does nothing if the fragment's view is no longer this container, the kit is gone or
            // loading was already handled, so a stale or repeated onReady has no effect.
            if (fragment.getView() !== container || fragment.lynxkit == null || fragment.lynxLoaded) {
                return@launch
            }
            fragment.lynxLoaded = true
            fragment.setPageVisibleToLynx(fragment.pageVisible)
        }
    }

    override fun onClose() {
    }

    override fun onError(msg: String) {
    }
}
