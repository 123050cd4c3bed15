package com.ss.android.common.utility.edgetoedge

import android.view.Window
import android.view.WindowManager

/**
 * API 28: the legacy colours, and the content may draw into the short-edge display cutout.
 */
open class EdgeToEdgeApi28Impl : LegacyEdgeToEdgeImpl() {
    override fun setupWindow(window: Window) {
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
