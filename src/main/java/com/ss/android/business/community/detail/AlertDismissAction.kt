/*
 * Supplies a reusable callback that dismisses whichever alert dialog it receives.
 */
package com.ss.android.business.community.detail

import com.ss.android.ui_standard.dialog.AlertCenterDialog

object AlertDismissAction : Function1<AlertCenterDialog, Unit> {
    override fun invoke(it: AlertCenterDialog) {
        it.dismiss()
    }
}
