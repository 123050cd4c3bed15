/*
 * On dismiss, clears the helper's shared popup reference only if it still points to this popup, so
 * a newer popup stays registered.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.widget.PopupWindow

class TutorChatPopupDismissListener(
    private val popup: PopupWindow,
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        if (GestureLayoutHelper.popupWindow == popup) {
            GestureLayoutHelper.popupWindow = null
        }
    }
}
