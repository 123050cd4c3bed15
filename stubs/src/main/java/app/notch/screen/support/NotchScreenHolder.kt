// Stand-in for the notch-screen support SDK (vendor display-cutout helpers, served by no registry):
// it holds the device's notch helper, and a device without a known notch has none.
package app.notch.screen.support

import android.view.Window

interface NotchScreen {
    fun setDisplayInNotch(window: Window)
}

object NotchScreenHolder {
    @JvmStatic
    var notchScreen: NotchScreen? = null
}
