/*
 * Property setter for the overlay shadow node that handles no keys itself and passes each key to
 * the base ShadowNode setter.
 */
package com.zenlafen.xelement.overlay

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.tasm.behavior.shadow.`ShadowNode$$PropsSetter`

open class `LynxUIOverlayShadowNode$$PropsSetter` : `ShadowNode$$PropsSetter`() {
    override fun setProperty(node: ShadowNode?, key: String, value: StylesDiffMap?) {
        super.setProperty(node, key, value)
    }
}
