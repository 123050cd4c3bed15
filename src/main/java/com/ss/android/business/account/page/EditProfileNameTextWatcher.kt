/*
 * Copies each edit of the name field into profileState.appellation and rechecks the save button;
 * null text is stored as an empty string. The before and after hooks do nothing.
 */
package com.ss.android.business.account.page

import android.text.Editable
import android.text.TextWatcher

class EditProfileNameTextWatcher(private val activity: EditProfileActivity): TextWatcher {
    override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
        activity.profileState.appellation = text?.toString() ?: ""

        activity.refreshSaveButton(false)
    }
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

    override fun afterTextChanged(p0: Editable?) {
    }
}
