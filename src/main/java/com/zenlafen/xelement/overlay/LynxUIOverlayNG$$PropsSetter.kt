/*
 * Handles no keys of its own and forwards every property to the LynxUIOverlay setter.
 */
package com.zenlafen.xelement.overlay

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.ui.LynxBaseUI

open class `LynxUIOverlayNG$$PropsSetter` : `LynxUIOverlay$$PropsSetter`() {
    override fun setProperty(ui: LynxBaseUI?, key: String, value: StylesDiffMap?) {
        super.setProperty(ui, key, value)
    }
}
