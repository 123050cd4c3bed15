/*
 * Click handler that dismisses a popup, then runs the delete callback afterwards on the parent
 * view's thread.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.view.View
import android.widget.PopupWindow

internal class TutorChatDeleteConfirmAction(
    private val popup: PopupWindow,
    private val parentView: View,
    private val onConfirmDelete: () -> Unit
) : (View) -> Unit {
    override fun invoke(v: View) {
        popup.dismiss()
        // Posted rather than called directly, so the callback runs after dismiss has returned.
        parentView.post { onConfirmDelete() }
    }
}
