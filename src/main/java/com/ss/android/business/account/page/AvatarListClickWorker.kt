/*
 * Builds click handlers for the avatar grid: each invoke() returns a new closure with its own
 * remembered selection in curSelItem. Choosing a different item shows its URL on the owner's
 * activity, stores it as avatarUrl, enables Next, moves the selected flag, and clears any picked
 * local photo. Passing null clears avatarUrl, disables Next and deselects. Repeating the current
 * item does nothing.
 */
package com.ss.android.business.account.page

import com.ss.android.business.account.widget.AvatarSelectItem

class AvatarListClickWorker(private val owner: AvatarListObserver) : () -> (AvatarSelectItem?) -> Unit {
    override fun invoke(): (AvatarSelectItem?) -> Unit {
        // Captured by the returned lambda, so selection state lives as long as that lambda and is
        // not shared between invoke() calls.
        var curSelItem: AvatarSelectItem? = null
        return { item ->
            if (curSelItem != item) {
                if (item != null) {
                    owner.activity.avatarView.setImageURI(item.url())
                    owner.activity.avatarUrl = item.url()
                    owner.activity.nextButton.isEnabled = true
                    owner.let {
                        curSelItem?.selected()?.setValue(false)
                        item.selected().setValue(true)
                        curSelItem = item
                    }
                    // A grid avatar replaces any camera or gallery photo, so only one image source
                    // is sent on create.
                    owner.activity.pickedImagePath = ""
                } else {
                    owner.activity.avatarUrl = ""
                    owner.activity.nextButton.isEnabled = false
                    owner.let {
                        curSelItem?.selected()?.setValue(false)
                        curSelItem = null
                    }
                }
            }
        }
    }
}
