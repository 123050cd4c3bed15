/*
 * Shows a throwable's message in a prompt over the given activity when invoked.
 */
package com.ss.android.business.web.bridge

import android.app.Activity
import app.core.base.ui.prompt.widget.MessageContext
import app.core.base.ui.prompt.widget.MessagePrompt

internal class ErrorDialogAction(private val activity: Activity, private val error: Throwable) : () -> Unit {
    override fun invoke() {
        // A null message is shown as the text "null", because toString on a null String? returns
        // that.
        MessagePrompt.show(MessageContext.of(activity), error.message.toString())
    }
}
