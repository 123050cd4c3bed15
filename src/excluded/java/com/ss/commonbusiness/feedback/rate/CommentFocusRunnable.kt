package com.ss.commonbusiness.feedback.rate

import com.ss.commonbusiness.feedback.rate.feedback.StoreScoreCommentLayout
import com.ss.android.common.utility.keyboard.SoftHideKeyBoardUtil

/**
 * Shows the keyboard for the comment field, and does nothing while commentEdit is null.
 */
class CommentFocusRunnable(private val layout: StoreScoreCommentLayout) : Runnable {
    override fun run() {
        val editor = layout.commentEdit
        if (editor != null) {
            SoftHideKeyBoardUtil.showKeyboard(editor)
        }
    }
}
