/*
 * Runnable that, when run, asks the given view's chat input to show the keyboard as a user tap.
 */
package com.pribelor.business.review.detail

import com.pribelor.common.business.chatinput.model.KeyboardShowSource

class KeyboardShowTask(private val view: ReviewDetailView) : Runnable {

    override fun run() {
        view.binding.chatInputView.showKeyboard(KeyboardShowSource.USER_TAP)
    }
}
