/*
 * Click handler bound to one chat input view; the clicked view is unused.
 */
package com.pribelor.business.ppl.input

import android.view.View

internal class SwitchActionClickAction(
    private val chatInput: PplChatInputView,
): (View) -> Unit {
    override fun invoke(v: View) {
        throw NullPointerException()
    }
}
