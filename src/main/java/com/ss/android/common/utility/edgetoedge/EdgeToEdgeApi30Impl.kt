package com.ss.android.common.utility.edgetoedge

import android.view.Window
import android.view.WindowManager

/**
 * API 30 and later: the API 29 colours, and the content may draw into every display cutout.
 */
open class EdgeToEdgeApi30Impl : Api29EdgeToEdgeImpl() {
    override fun setupWindow(window: Window) {
        window.attributes.layoutInDisplayCutoutMode =
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
