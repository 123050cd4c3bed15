/*
 * On click, removes the holder's inflated view and then runs its camera action, in that order.
 */
package com.pribelor.common.business.chatinput.view

import android.view.View

class ConfirmClickListener(
    private val owner: AttachmentPanelHolder
) : View.OnClickListener {
    override fun onClick(clickedView: android.view.View?) {
        owner.removeInflatedView()
        owner.onCameraClick()
    }
}
