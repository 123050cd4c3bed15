/*
 * Checks the school email field when it loses focus and asks the activity to show an invalid-email
 * tip if AccountValidator rejects the text.
 */
package com.ss.android.business.account.page

import android.view.View
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.account.utils.AccountValidator
import com.ss.android.common.utility.extension.getResString
import com.ss.android.ui_standard.widgets.EmailFixEditText

class SchoolVerifyEmailFocusListener(private val activity: SchoolVerifyActivity) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Validation runs only on losing focus, against the current text. Gaining focus shows
        // nothing.
        if (!hasFocus) {
            // A missing etEmail view passes null to isValidEmail, so the result then depends on
            // how the validator treats null.
            if (!AccountValidator.isValidEmail(
                    (activity.findCachedViewById(R.id.etEmail) as EmailFixEditText?)?.text?.toString()
                )
            ) {
                activity.showErrorTip(getResString(R.string.flutter_signup_invalid_email))
            }
        }
    }

}
