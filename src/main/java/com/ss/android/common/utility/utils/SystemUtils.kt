/*
 * Offers small device helpers: the app's first install time, the music stream volume as a fraction
 * of its maximum, and a delayed kill of the app's own process.
 */
package com.ss.android.common.utility.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.media.AudioManager
import com.ss.android.common.utility.context.BaseApplication

object SystemUtils {



    fun getInstallTime(context: BaseApplication): Long {
        val packageManager = context.packageManager
        val packageInfo: PackageInfo

        try {
            packageInfo = packageManager.getPackageInfo(context.packageName, DEFAULT_FLAG)
            return packageInfo.firstInstallTime
        } catch (ignored: PackageManager.NameNotFoundException) {
        }

        // Reached only when the package manager does not know this package name.
        return -1L
    }

    val volumeRatio: Float
        get() {
            val audioManager = BaseApplication.appContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return 0.0f
            val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            if (max <= 0) {
                return 0.0f
            }
            val current: Int
            current = try {
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            } catch (ignore: Exception) {
                0
            }

            // Example: volume 7 of max 15 gives about 0.467; a failed read counts as 0.
            return current * 1.0f / max
        }

    fun reboot() {
        // RebootAction runs after a 1000 ms delay.
        MainThreadUtils.postDelayedWithToken(BaseApplication.appContext, 1000L, RebootAction)
    }

    /**
     * Zero requests no optional PackageInfo data; firstInstallTime is filled regardless.
     */
    const val DEFAULT_FLAG = 0
}
