/*
 * Declares the property setter final for LynxUIInputNG while forwarding every property unchanged
 * to the LynxUIInput setter.
 */
package com.zenlafen.xelement.input

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.ui.LynxBaseUI

open class `LynxUIInputNG$$PropsSetter` : `LynxUIInput$$PropsSetter`() {
    final override fun setProperty(ui: LynxBaseUI?, name: String, reader: StylesDiffMap?) {
        super.setProperty(ui, name, reader)
    }
}
