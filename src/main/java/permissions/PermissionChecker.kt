package permissions

import android.content.Context
import androidx.core.content.ContextCompat

/** The grant state of a permission for the app. */
object PermissionChecker {
    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    @JvmStatic
    fun getPermissionState(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
