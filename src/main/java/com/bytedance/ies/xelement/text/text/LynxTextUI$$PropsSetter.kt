/*
 * Passes each property update unchanged to the inherited UIText setter, and final keeps subclasses
 * from overriding it.
 */
package com.bytedance.ies.xelement.text.text

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.text.`UIText$$PropsSetter`

open class `LynxTextUI$$PropsSetter` : `UIText$$PropsSetter`() {
  final override fun setProperty(ui: LynxBaseUI, property: String, value: StylesDiffMap) {
    super.setProperty(ui, property, value)
  }
}
