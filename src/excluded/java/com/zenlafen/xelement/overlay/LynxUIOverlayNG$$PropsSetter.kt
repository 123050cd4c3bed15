package com.zenlafen.xelement.overlay

import com.zenlafen.tasm.behavior.d1_2
import com.zenlafen.tasm.behavior.ui.LynxBaseUI

open class `LynxUIOverlayNG$$PropsSetter` : `LynxUIOverlay$$PropsSetter`() {
    /**
     * Adds no props of its own; every key goes to the overlay setter.
     */
    override fun a(ui: LynxBaseUI?, key: String?, value: d1_2?) {
        super.a(ui, key, value)
    }
}
