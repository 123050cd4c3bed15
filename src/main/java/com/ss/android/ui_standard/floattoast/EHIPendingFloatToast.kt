/*
 * Holds at most one pending toast message and style in process-wide state, and shows it the next
 * time a lifecycle this observer is added to reaches ON_RESUME, then clears it.
 */
package com.ss.android.ui_standard.floattoast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bytedance.android.ehi.ui.view.toast.ToastStyle
import app.toast.ToastManager

/**
 * 保存待显示的Toast，在ON_RESUME时显示
 */
object EHIPendingFloatToast : LifecycleObserver {
    @JvmField
    var message: String = ""
    @JvmField
    var style: ToastStyle = ToastStyle.COMMON

    /**
     * A second call before the next resume overwrites the first, so only the latest message is
     * shown.
     */
    @JvmStatic
    fun setPendingToast(message: String, style: ToastStyle) {
        this.message = message
        this.style = style
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun showToast() {
        // 将pendingToast显示出来
        if (message != "") {
            when (style) {
                ToastStyle.COMMON -> {
                    ToastManager.builder().showCommon(message)
                }
                ToastStyle.POSITIVE -> {
                    ToastManager.builder().showPositive(message)
                }
                ToastStyle.NAVIGATE -> {
                    ToastManager.builder().showUnlessShowing(message)
                }
                else -> Unit
            }
            // Clearing also runs for a style with no branch above, so such a message is dropped
            // without being shown.
            message = ""
        }
    }
}
