/*
 * Confirm callback for a message dialog that ignores the dialog and calls postQuestionJobOf on the
 * held activity.
 */
package com.ss.android.business.community.post

import com.ss.android.ui_standard.dialog.MessageDialog

class HandlePostConfirmListener(private val activity: PostQuestionActivity) : (MessageDialog) -> Unit {
    override fun invoke(it: MessageDialog) {
        activity.postQuestionJobOf()
    }
}
