/*
 * Property setter for the NG overlay shadow node that forwards each key unchanged to the
 * LynxUIOverlayShadowNode setter.
 */
package com.zenlafen.xelement.overlay

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.shadow.ShadowNode

open class `LynxUIOverlayNGShadowNode$$PropsSetter` : `LynxUIOverlayShadowNode$$PropsSetter`() {
    override fun setProperty(node: ShadowNode?, key: String, value: StylesDiffMap?) {
        super.setProperty(node, key, value)
    }
}
