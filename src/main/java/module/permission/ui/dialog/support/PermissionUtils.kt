package module.permission.ui.dialog.support

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionUtils {
    companion object {
        /**
         * The permissions of the list that the app does not hold yet, in their order.
         */
        fun filterNotGranted(context: Context, permissions: List<String>): List<String> =
            permissions.filter {
                ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
            }
    }
}
