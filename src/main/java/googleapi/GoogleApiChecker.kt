package googleapi

import android.content.Context
import android.content.pm.PackageManager

/**
 * Whether Google Play services, which store payments need, are on the device: 0 when installed
 * and enabled, 1 when missing, 3 when disabled (the codes Play services itself reports).
 */
object GoogleApiChecker {
    private const val PLAY_SERVICES_PACKAGE = "com.google.android.gms"

    fun checkState(context: Context): Int {
        val info = try {
            context.packageManager.getApplicationInfo(PLAY_SERVICES_PACKAGE, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return 1
        }
        return if (info.enabled) 0 else 3
    }
}
