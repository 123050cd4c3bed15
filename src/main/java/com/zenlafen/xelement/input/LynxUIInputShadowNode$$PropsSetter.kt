/*
 * Forwards every shadow-node property unchanged to the base input setter, which handles
 * line-spacing and passes the rest to the text node setter.
 */
package com.zenlafen.xelement.input

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.shadow.ShadowNode

open class `LynxUIInputShadowNode$$PropsSetter` : `LynxUIBaseInputShadowNode$$PropsSetter`() {
    override fun setProperty(node: ShadowNode?, key: String, reader: StylesDiffMap?) {
        super.setProperty(node, key, reader)
    }
}
