/*
 * Bottom dialog base that plays the share bottom-dialog window animation and lets a holder observe
 * each dismissal.
 */
package com.ss.android.business.questionlimitation

import android.content.Context
import android.os.Bundle
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.dialog.BottomDialog

open class ChatSingleButtonBottomDialog protected constructor(context: Context) : BottomDialog(context) {

    var dismissListener: ((ChatSingleButtonBottomDialog) -> Unit)? = null

    override fun dismiss() {
        // The listener runs before super.dismiss, while the dialog has not yet been dismissed.
        dismissListener?.invoke(this)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setWindowAnimations(R.style.share_sdk_bottom_dialog_animation)
    }
}
