package com.ss.commonbusiness.feedback.rate.feedback

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ss.android.common.utility.ui.KeyBoardUtils

/**
 * Close hides the keyboard for commentEdit, then dismisses the dialog. It sends no feedback.
 */
class CloseClickListener(val layout: StoreScoreCommentLayout, val dialog: BottomSheetDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        layout.context?.let { KeyBoardUtils.hideKeyboard(it, layout.commentEdit) }
        dialog.dismiss()
    }

}
