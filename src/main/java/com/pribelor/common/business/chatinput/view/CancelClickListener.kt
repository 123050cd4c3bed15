/*
 * On click, removes the holder's inflated view and then runs its gallery action, in that order.
 */
package com.pribelor.common.business.chatinput.view

import android.view.View

class CancelClickListener(
    private val owner: AttachmentPanelHolder
) : View.OnClickListener {
    override fun onClick(clickedView: View?) {
        owner.removeInflatedView()
        owner.onGalleryClick()
    }
}
