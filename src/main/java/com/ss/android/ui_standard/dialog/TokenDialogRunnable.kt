/*
 * Tells the coordinator, via onDialogDismissed, that this token's dialog has been dismissed.
 */
package com.ss.android.ui_standard.dialog

class TokenDialogRunnable(
    private val token: Any,
    private val dialog: GeneratedResultNoticeDialog
) : Runnable {
    override fun run() {
        GeneratedResultNoticeCoordinator.onDialogDismissed(token, dialog)
    }
}
