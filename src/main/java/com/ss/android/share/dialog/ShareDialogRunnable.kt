/*
 * Runnable that calls configureNavigationBar on the given dialog when run.
 */
package com.ss.android.share.dialog

internal class ShareDialogRunnable constructor(private val dialog: BaseShareDialog) :
    Runnable {
    override fun run() {
        dialog.configureNavigationBar()
    }
}
