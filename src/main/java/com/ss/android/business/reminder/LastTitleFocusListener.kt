/*
 * Tracks a title change when the title field loses focus, sending an event built from the
 * fragment's current put request.
 */
package com.ss.android.business.reminder

import android.view.View
import android.widget.EditText
import kotlin.jvm.internal.Ref

class LastTitleFocusListener(
    private val editText: EditText,
    private val lastTitle: Ref.ObjectRef<String?>,
    private val fragment: DDLReminderFragment
): View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus && editText.text.toString() != lastTitle.element) {
            // Storing the text first means leaving the field again without edits sends no
            // duplicate event.
            lastTitle.element = editText.text.toString()
            fragment.trackReminderStatus(
                fragment.trackParams.titleParam(fragment.buildPutRequest())
            )
        }
    }
}
