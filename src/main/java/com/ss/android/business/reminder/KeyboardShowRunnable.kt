/*
 * Runs a deferred keyboard check: shows the soft keyboard for the email field when that field has
 * focus, and hides it otherwise.
 */
package com.ss.android.business.reminder

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.keyboard.SoftHideKeyBoardUtil
import com.ss.android.common.utility.ui.KeyBoardUtils
import com.ss.android.ui_standard.widgets.EmailFixEditText

class KeyboardShowRunnable(
    private val fragment: DDLReminderFragment
): Runnable{
    override fun run() {
        // The nullable view lookup copes with a run after the fragment's view is gone, in which
        // case the keyboard is hidden.
        val emailEditText = fragment.view?.findViewById<EmailFixEditText>(R.id.ddl_sync_email_edittext)
        if (emailEditText != null && emailEditText.hasFocus()) {
            SoftHideKeyBoardUtil.showKeyboard(fragment.requireView().findViewById<EmailFixEditText>(R.id.ddl_sync_email_edittext))
        } else {
            KeyBoardUtils.hideKeyboard(fragment.context)
        }
    }
}
