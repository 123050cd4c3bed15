/*
 * A dialog action that only dismisses the given dialog and has no other effect.
 */
package com.ss.android.business.community

import com.ss.android.ui_standard.dialog.AlertCenterDialog

internal object AlertDismissAction : (AlertCenterDialog) -> Unit {
    override fun invoke(dialog: AlertCenterDialog) {
        dialog.dismiss()
    }

}
