/*
 * Undoes a popup's wiring once it closes: it detaches the anchor's layout listener and clears the
 * holder's reference.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import android.view.View
import android.widget.PopupWindow

internal class PopupDismissCleanup(
    private val anchorView: View,
    private val layoutListener: View.OnLayoutChangeListener,
    private val owner: PopupHolder,
    private val popup: PopupWindow,
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        anchorView.removeOnLayoutChangeListener(layoutListener)
        // The identity check stops an older popup's dismissal from clearing a newer popup already
        // stored in the holder.
        if (owner.popupWindow === popup) {
            owner.popupWindow = null
        }
    }
}
