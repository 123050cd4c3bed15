package module.permission.ui.dialog.support

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Acts on the rationale dialog: the permissions can no longer be asked for, so the app's settings
 * page is opened; the activity checks them again when it returns.
 */
class PermissionDialogHandler(
    private val activity: Activity,
    val deniedPermissions: List<String>,
) {
    fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", activity.packageName, null))
        activity.startActivityForResult(intent, REQUEST_SETTINGS)
    }

    companion object {
        const val REQUEST_SETTINGS = 1001
    }
}
