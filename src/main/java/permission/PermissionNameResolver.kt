package permission

import android.Manifest
import android.content.Context
import android.os.Build
import com.ss.android.common.utility.utils.permission.PermissionType

/**
 * The system permissions a kind of image access needs, by the Android version that applies to the
 * app (the device's, or the app's target when that is older): reading uses the media permissions
 * from Android 13 (and the partial-access one from 14), storage before; writing to the shared
 * gallery needs no permission from Android 10.
 */
object PermissionNameResolver {
    @JvmStatic
    fun resolve(type: PermissionType, context: Context): Array<String> {
        val level = minOf(Build.VERSION.SDK_INT, context.applicationInfo.targetSdkVersion)
        return when (type) {
            PermissionType.IMAGE_READ -> when {
                level >= 34 -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                level >= 33 -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            PermissionType.IMAGE_WRITE -> if (level >= 29) emptyArray() else arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
