package com.ss.commonbusiness.feedback.rate.feedback

import android.view.View
import com.google.android.material.bottomsheet.c_2
import com.ss.android.common.utility.ui.KeyBoardUtils

/**
 * Close hides the keyboard for commentEdit, then calls dialog.n0(). It sends no feedback.
 */
class CloseClickListener(val layout: StoreScoreCommentLayout, val dialog: c_2) : View.OnClickListener {
    override fun onClick(view: View) {
        layout.context?.let { KeyBoardUtils.hideKeyboard(it, layout.commentEdit) }
        dialog.n0()
    }

}
