/*
 * Reacts to each finished edit of the school email. It first tells the activity the email changed,
 * then enables the action text only when the email is valid and that text reads the verify label.
 * The before and on-change hooks are empty.
 */
package com.ss.android.business.account.page

import android.text.Editable
import android.text.TextWatcher
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.account.utils.AccountValidator
import com.ss.android.common.utility.extension.getResString
import com.ss.android.ui_standard.widgets.EmailFixEditText

class SchoolVerifyTextWatcher(private val activity: SchoolVerifyActivity) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // This is called first, so any change it makes to the action label is already in place
        // when the enabled check compares that label below.
        activity.onEmailChanged()

        val isValidEmail = AccountValidator.isValidEmail(
            (activity.findCachedViewById(R.id.etEmail) as EmailFixEditText?)?.text?.toString()
        )
        (activity.findCachedViewById(R.id.actionTextView) as GTextView?)?.also {
            // Enabled only for a valid email while the action shows the verify label
            it.isEnabled = isValidEmail &&
                ((activity.findCachedViewById(R.id.actionTextView) as GTextView?)?.text ==
                    getResString(R.string.gauth_verify_bottom_profile_6))

        }
    }
}
