/*
 * Validates the email field as focus moves and keeps the email switch and error hint in step with
 * it. Gaining focus hides the hint, restores the normal text color and turns the switch on. Losing
 * focus leaves the switch as it is only for a valid address; empty or invalid text turns it off.
 */
package com.ss.android.business.reminder

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.account.utils.AccountValidator
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import com.ss.android.ui_standard.widgets.EmailFixEditText
import compat.ResourceCompat

class EmailFocusListener(
    private val fragment: DDLReminderFragment,
    private val emailEditText: EmailFixEditText
): View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Focusing the field checks the switch before any text is typed.
        if (hasFocus) {
            val hint = fragment.requireView().findViewById<GTextView>(R.id.ddl_sync_email_invalid_hint)
            hint.hide()
            emailEditText.setTextColor(ResourceCompat.ColorHelper.getColor(emailEditText.context, R.color.ui_standard_color_grey_text4))
            fragment.requireView().findViewById<SwitchCompat>(R.id.sc_ddl_email).isChecked = true
        } else {
            // Empty text hides the hint but leaves the text color unchanged, then falls through to
            // uncheck the switch.
            if (emailEditText.text.isNullOrEmpty()) {
                val hint = fragment.requireView().findViewById<GTextView>(R.id.ddl_sync_email_invalid_hint)
                hint.hide()
            } else if (AccountValidator.isValidEmail(emailEditText.text.toString())) {
                val hint = fragment.requireView().findViewById<GTextView>(R.id.ddl_sync_email_invalid_hint)
                hint.hide()
                emailEditText.setTextColor(ResourceCompat.ColorHelper.getColor(emailEditText.context, R.color.ui_standard_color_grey_text4))
                return
            } else {
                // Invalid text shows the hint and keeps the primary text color until focus
                // returns.
                val hint = fragment.requireView().findViewById<GTextView>(R.id.ddl_sync_email_invalid_hint)
                hint.show()
                emailEditText.setTextColor(ResourceCompat.ColorHelper.getColor(emailEditText.context, R.color.ui_standard_color_primary_main))
            }
            // Reached only for empty or invalid text.
            fragment.requireView().findViewById<SwitchCompat>(R.id.sc_ddl_email).isChecked = false
        }
    }
}
