/*
 * Shared state for one popup's keyboard monitoring. The insets listener writes keyboardVisible and
 * keyboardHeight. The attach runnable installs the focus listener and sets keyboardHooked.
 * notifyKeyboardStatus sends changes to the Lynx kit. reset must run before the controller is
 * reused for another popup, since it unregisters listeners and restores the fields to their
 * initial values.
 */
package com.ss.android.common_business.cross_platform.adapter.popup

import android.view.View
import com.bytedance.hybrid.spark.page.SparkPopup
import com.bytedance.hybrid.spark.page.e_2
import com.zenlafen.tasm.LynxView
import org.json.JSONObject

class PopupKeyboardController {

    var popup: SparkPopup? = null

    var popupVisible: Boolean = false

    var monitoring: Boolean = false

    var windowView: View? = null
    var insetsListener: PopupInsetsListener? = null
    var lynxView: LynxView? = null
    var focusListener: FocusKeyboardListener? = null

    var keyboardHooked: Boolean = false
    var keyboardVisible: Boolean = false
    var keyboardHeight: Int = 0

    /**
     * null and -1 never match a real state, so the first report after a reset always goes out.
     */
    var lastReportedVisible: Boolean? = null
    var lastReportedHeight: Int = -1

    fun reset() {
        // Unregister with e_2.b while the view and listener references still exist; they are
        // cleared below.
        windowView?.let { view ->
            insetsListener?.let { l ->
                e_2.b(view, l)
            }
        }
        removeFocusListener()

        popup = null
        popupVisible = false
        monitoring = false
        windowView = null
        insetsListener = null
        keyboardHooked = false
        keyboardVisible = false
        keyboardHeight = 0
        lastReportedVisible = null
        lastReportedHeight = -1
    }

    /**
     * 通知 Lynx 键盘状态
     */
    fun notifyKeyboardStatus(forceFocusCheck: Boolean) {
        if (!keyboardHooked) return
        if (!forceFocusCheck && lastReportedVisible == keyboardVisible && lastReportedHeight == keyboardHeight) {
            return
        }
        val page: SparkPopup = popup ?: return
        val fragment = page.D ?: return
        val kit = fragment.j0() ?: return
        val view = kit.m()
        val lynxView = view as? LynxView
        lynxView?.keyboardEvent?.e()
        // Computed before lastReportedVisible is overwritten below; it is true only on a
        // shown-to-hidden change, e.g. last reported true and now false.
        val isKeyboardHidden = !keyboardVisible && lastReportedVisible == true
        val detail = JSONObject().apply {
            put("visible", keyboardVisible)
            put("height", keyboardHeight)
        }
        kit.o("keyboardStatusChange", detail)
        lastReportedVisible = keyboardVisible
        lastReportedHeight = keyboardHeight

        if (isKeyboardHidden && lynxView != null) {
            lynxView.post(ClearInputFocusRunnable(lynxView))
        }
    }

    fun removeFocusListener() {
        val listener = lynxView
        val focusListener = focusListener
        if (listener != null && focusListener != null) {
            val vto = listener.viewTreeObserver
            // Removing from a dead ViewTreeObserver throws, so the call is skipped; the fields are
            // cleared either way.
            if (vto.isAlive) {
                vto.removeOnGlobalFocusChangeListener(focusListener)
            }
        }
        lynxView = null
        this.focusListener = null
    }
    companion object
}
