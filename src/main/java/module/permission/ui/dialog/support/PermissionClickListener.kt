package module.permission.ui.dialog.support

import android.view.View

class PermissionClickListener(private val handler: PermissionDialogHandler) : View.OnClickListener {
    override fun onClick(v: View) {
        handler.openSettings()
    }
}
