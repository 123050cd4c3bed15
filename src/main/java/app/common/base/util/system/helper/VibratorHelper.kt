package app.common.base.util.system.helper

import com.ss.android.common.utility.utils.VibratorUtils

class VibratorHelper private constructor() {
    companion object {
        val instance: VibratorHelper by lazy { VibratorHelper() }
    }

    /** A short haptic tick. */
    fun vibrate() = VibratorUtils.vibrate()
}
