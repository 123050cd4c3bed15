package app.common.ui.device.system.helper

import com.ss.android.common.utility.utils.VibratorUtils

object VibratorHelper {
    /** A short haptic tick. */
    fun vibrate() = VibratorUtils.vibrate()
}
