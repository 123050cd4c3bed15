/*
 * Posted task that hooks keyboard reporting onto a popup's LynxView once: it attaches a focus
 * listener, marks the controller hooked and forces a first status report.
 */
package com.ss.android.common_business.cross_platform.adapter.popup

import com.bytedance.hybrid.spark.page.SparkPopup
import com.zenlafen.tasm.LynxView

class KeyboardAttachRunnable(
    private val controller: PopupKeyboardController,
    private val popup: SparkPopup,
) : Runnable {
    override fun run() {
        // Stale or redundant runs exit here: the controller holds another popup or was reset,
        // monitoring is off, or hooking already happened.
        if (controller.popup !== popup || !controller.monitoring || controller.keyboardHooked) return
        val page = controller.popup ?: return
        val fragment = page.D ?: return
        val kit = fragment.j0() ?: return
        val view = kit.m() ?: return
        val lynxView = view as? LynxView ?: return
        // Reuse the listener if it already sits on this LynxView; otherwise remove the old one
        // first.
        if (controller.lynxView !== lynxView || controller.focusListener == null) {
            controller.removeFocusListener()
            val focusListener = FocusKeyboardListener(lynxView)
            controller.lynxView = lynxView
            controller.focusListener = focusListener
            lynxView.viewTreeObserver.addOnGlobalFocusChangeListener(focusListener)
        }
        lynxView.keyboardEvent?.e()
        // Set before the forced notify below, which returns at once while unhooked.
        controller.keyboardHooked = true
        kit.r(
            "keyboardstatuschanged",
            listOf("off", 0, 0),
        )
        controller.notifyKeyboardStatus(true)
    }
}
