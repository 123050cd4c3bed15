package com.zenlafen.xelement.overlay

import com.zenlafen.tasm.behavior.d1_2
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.tasm.behavior.shadow.`ShadowNode$$PropsSetter`

open class `LynxUIOverlayShadowNode$$PropsSetter` : `ShadowNode$$PropsSetter`() {
    /**
     * Adds no props of its own; every key goes to the base shadow setter.
     */
    override fun b(node: ShadowNode?, key: String?, value: d1_2?) {
        super.b(node, key, value)
    }
}
