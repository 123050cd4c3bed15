/*
 * Forwards every shadow-node property unchanged to the input shadow node setter, declared final so
 * that subclasses cannot override it.
 */
package com.zenlafen.xelement.input

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.shadow.ShadowNode

open class `LynxUIInputNGShadowNode$$PropsSetter` : `LynxUIInputShadowNode$$PropsSetter`() {
    final override fun setProperty(node: ShadowNode?, name: String, reader: StylesDiffMap?) {
        super.setProperty(node, name, reader)
    }
}
