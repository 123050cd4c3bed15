package core.common.base.notification.settings.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system screens where the user turns the app's chat notifications on. */
object ChatNotificationHelper {
    /** The app's notification settings screen. */
    fun getNotificationSettingIntent(context: Context): Intent =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)

    /** The app's details screen, for systems without the notification settings screen. */
    fun openAppSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
}
