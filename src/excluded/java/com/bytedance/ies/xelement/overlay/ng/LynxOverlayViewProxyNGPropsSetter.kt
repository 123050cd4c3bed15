package com.bytedance.ies.xelement.overlay.ng

import com.zenlafen.tasm.behavior.d1_2
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.xelement.overlay.`LynxUIOverlayNG$$PropsSetter`

open class `LynxOverlayViewProxyNG$$PropsSetter`: `LynxUIOverlayNG$$PropsSetter`() {
    /**
     * Declares no keys of its own, so every prop goes to the overlay setter.
     */
    final override fun a(ui: LynxBaseUI?, key: String?, props: d1_2?) {
        super.a(ui, key, props)
    }
}
