/*
 * Asks for confirmation before deleting the photo, and confirming resets the post. The keyboard is
 * hidden while the dialog shows and comes back on dismissal if it was open before.
 */
package com.ss.android.business.community.post

import android.view.View
import com.ss.android.ui_standard.dialog.MessageDialog
import app.core.base.platform.ui.keyboard.hideKeyboard
import app.core.base.platform.ui.keyboard.showKeyboard
import app.core.base.common.feature.StringRes

internal fun PostQuestionActivity.initView8(it:View) {
    val prevKeyboardShow = isKeyboardShowing
    val dialog = MessageDialog(this)
        .setContentRes(StringRes.community_delete_photo)
        .setLeftButtonRes(StringRes.flutter_cancel, ) {
            it.dismiss()
        }
        .setRightButtonRes(StringRes.ui_standard_delete) {
            it.dismiss()
            resetPost()
        }
    // Only one such dialog is tracked, so an older one is closed first.
    exitDialog?.dismiss()
    exitDialog = dialog
    dialog.setDismissListener {
        exitDialog = null
        if (prevKeyboardShow) {
            showKeyboard()
        }
    }
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)
    dialog.show()
    hideKeyboard()
}
