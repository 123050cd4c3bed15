/*
 * Click handler that closes the given popup window, whatever view was clicked.
 */
package com.pribelor.business.glivetutor.tutorchat.history

import android.view.View
import android.widget.PopupWindow

internal class PopupDismissListener(
    private val popup: PopupWindow
) : View.OnClickListener {
    override fun onClick(view: View?) {
        popup.dismiss()
    }
}
