/*
 * Listener that calls m0 on the popup at most once, on whichever comes first of an event or a kit
 * destroy. The ErrorInfo passed to onEvent is not inspected.
 */
package com.bytedance.hybrid.spark

import androidx.fragment.app.FragmentActivity
import common.ChatInputMedia
import app.common.ErrorInfo
import com.bytedance.hybrid.spark.page.SparkPopup
import com.bytedance.lynx.hybrid.param.HybridEventListener

internal class PopupShowListener(
    private val popup: SparkPopup,
    private val activity: FragmentActivity,
    private val tag: String,
) : HybridEventListener {
    /**
     * Set after the first callback, so later events and destroys never reach A0 or m0 again, even
     * when A0 returned true and m0 was skipped.
     */
    private var shown = false
    override fun onEvent(view: ChatInputMedia, url: String, hybridKitError: ErrorInfo) {
        if (!shown) {
            if (!popup.A0()) {
                popup.m0(activity.supportFragmentManager, tag)
            }
            shown = true
        }
    }

    override fun onKitDestroy(view: ChatInputMedia) {
        if(!shown) {
            if (!popup.A0()) {
                popup.m0(activity.supportFragmentManager, tag)
            }
            shown = true
        }
    }
}
