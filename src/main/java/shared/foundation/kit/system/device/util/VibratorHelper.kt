package shared.foundation.kit.system.device.util

import com.ss.android.common.utility.utils.VibratorUtils

object VibratorHelper {
    /** A short haptic tick. */
    fun vibrate() = VibratorUtils.vibrate()
}
