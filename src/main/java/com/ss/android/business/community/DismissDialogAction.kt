/*
 * A stateless callback that simply dismisses whichever AlertCenterDialog it receives.
 */
package com.ss.android.business.community

import com.ss.android.ui_standard.dialog.AlertCenterDialog

object DismissDialogAction : (AlertCenterDialog) -> Unit {
    override fun invoke(it: AlertCenterDialog) {
        it.dismiss()
    }

}
