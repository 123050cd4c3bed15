/*
 * Passes an active notice's token and dialog to the coordinator's onDialogDismissed when run.
 */
package com.ss.android.ui_standard.dialog

internal class ActiveStateRunnable(
    private val active: GeneratedResultNoticeCoordinator.ActiveNotice
) : Runnable {
    override fun run() {
        GeneratedResultNoticeCoordinator.onDialogDismissed(active.token, active.dialog)
    }
}
