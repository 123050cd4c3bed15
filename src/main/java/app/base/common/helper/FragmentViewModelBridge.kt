package app.base.common.helper

import android.app.Activity
import app.core.main.widget.dialog.helper.DialogHelper

/** Shows a string resource through the page's dialog helper (the list page's removal results). */
object FragmentViewModelBridge {
    @Suppress("UNUSED_PARAMETER")
    fun showString(activity: Activity?, resId: Int, description: String, dialog: DialogHelper?, icon: Any?, flags: Int) {
        if (activity == null) return
        dialog?.show(activity.getString(resId))
    }
}
