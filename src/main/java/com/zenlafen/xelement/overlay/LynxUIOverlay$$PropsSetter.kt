package com.zenlafen.xelement.overlay

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.`LynxUI$$PropsSetter`

open class `LynxUIOverlay$$PropsSetter` : `LynxUI$$PropsSetter`() {
    /**
     * The props of the overlay; other keys go to the shared setter. A UI of another type throws
     * ClassCastException.
     */
    override fun setProperty(ui: LynxBaseUI?, key: String, value: StylesDiffMap?) {
        val overlay = ui as LynxUIOverlay
        when (key) {
            "visible" -> overlay.setVisible(value!!.getBoolean(key, false))
            "level" -> overlay.setLevel(value!!.getInt(key, 1))
            else -> super.setProperty(ui, key, value)
        }
    }
}
