package com.zenlafen.xelement.input

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.`LynxUI$$PropsSetter`

open class `LynxUIInput$$PropsSetter` : `LynxUI$$PropsSetter`() {
    /**
     * The props of LynxUIInput; other keys go to the shared setter. A UI of another type throws
     * ClassCastException.
     */
    override fun setProperty(ui: LynxBaseUI?, name: String, reader: StylesDiffMap?) {
        val input = ui as LynxUIInput
        when (name) {
            "value" -> input.setValue(reader!!.getString(name))
            "placeholder" -> input.setPlaceholder(reader!!.getString(name))
            "maxlength" -> input.setMaxLength(reader!!.getInt(name, -1))
            "disabled" -> input.setDisabled(reader!!.getBoolean(name, false))
            "type" -> input.setType(reader!!.getString(name))
            else -> super.setProperty(ui, name, reader)
        }
    }
}
