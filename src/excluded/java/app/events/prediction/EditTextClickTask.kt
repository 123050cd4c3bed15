/*
 * Runnable that passes a clicked view to the owner's onEditTextClicked only when the view is an
 * EditText, and hands any failure to AppCallUtils.
 */
package app.events.prediction

import android.view.View
import android.widget.EditText
import safety.AppCallUtils

internal class EditTextClickTask(val view: View, val owner: ActionHandler) : Runnable {
    override fun run() {
        if (AppCallUtils.isDisabled(ActionHandler::class.java)) {
            return
        }
        try {
            if (view is EditText) {
                owner.onEditTextClicked(view)
            }
        } catch (th: Throwable) {
            AppCallUtils.handleThrowable(ActionHandler::class.java, th)
        }
    }
}
