/*
 * Click handler that hides an open keyboard and clears focus. It then opens the price dialog,
 * whose callback refocuses the field and reshows the keyboard, and tracks the click.
 */
package com.ss.android.business.community.post

import android.view.View
import app.core.base.ui.input.keyboard.KeyboardUtils

class PostQuestionViewClickListener(private val activity: PostQuestionActivity) :
    (View) -> Unit {
    override fun invoke(it: View) {
        if (activity.isKeyboardShowing) {
            KeyboardUtils.hide(activity)
            activity.postEditView.clearFocus()
        }
        activity.postQuestionViewModel.openEditPriceDialog(activity) {
           activity.focusAndShowKeyboard()
        }
        activity.postQuestionViewModel.track(activity.questionId, activity)
    }
}
