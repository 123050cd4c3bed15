/*
 * Cancel handler for the delete popup: dismisses the popup, then posts onCancel through the host
 * view so it runs after this click returns.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import android.view.View
import android.widget.PopupWindow

/**
 * 删除确认 popup：取消点击监听器。
 */
private class DeletePopupCancelListener(
    private val popup: PopupWindow,
    private val host: View,
    private val onCancel: () -> Unit
) : (View) -> Unit {
    override fun invoke(v: View) {
        popup.dismiss()
        host.post { onCancel() }
    }
}
