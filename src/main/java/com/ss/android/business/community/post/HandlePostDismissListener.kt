/*
 * Dismiss callback for a message dialog that does nothing.
 */
package com.ss.android.business.community.post

import com.ss.android.ui_standard.dialog.MessageDialog

object HandlePostDismissListener : (MessageDialog) -> Unit {
    override fun invoke(it: MessageDialog) {

    }
}
