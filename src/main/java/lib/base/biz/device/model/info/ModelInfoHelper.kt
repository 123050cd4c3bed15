package lib.base.biz.device.model.info

import android.os.Build

/** The device model and system version shown on the debug panel. */
object ModelInfoHelper {
    fun getModelInfoStr(): String =
        "Model: ${Build.MANUFACTURER} ${Build.MODEL}\nAndroid ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
}
