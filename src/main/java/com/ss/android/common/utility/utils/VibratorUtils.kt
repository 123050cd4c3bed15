package com.ss.android.common.utility.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.VibrationEffect
import android.os.Vibrator
import com.ss.android.common.utility.context.BaseApplication

/**
 * A short haptic tick for taps and selections.
 */
object VibratorUtils {
    private const val DURATION_MS = 20L

    /** Vibrates briefly; does nothing on a device without a vibrator. */
    @JvmStatic
    fun vibrate() {
        val vibrator = BaseApplication.instance.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        vibrator.vibrate(VibrationEffect.createOneShot(DURATION_MS, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    /** The light tick a tap gives: [vibrate]. */
    @JvmStatic
    fun vibrateLight() = vibrate()

    /** As [vibrate], only when the app holds the VIBRATE permission. */
    @JvmStatic
    fun vibrateIfPermitted() {
        if (BaseApplication.instance.checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            vibrate()
        }
    }
}
