package debug

import app.debug3.DebugSettings

/**
 * The about page's probe of the internal test host: an answer from it means the device is on the
 * test network, which turns on the debug switches (the country switch in the version info).
 */
class DebugResponseListener {
    fun onResponse(success: Boolean) {
        if (success) {
            DebugSettings.isSwitchEnabled = true
        }
    }
}
