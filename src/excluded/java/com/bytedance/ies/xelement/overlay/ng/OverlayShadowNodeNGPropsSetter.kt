package com.bytedance.ies.xelement.overlay.ng

import com.zenlafen.tasm.behavior.d1_2
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.xelement.overlay.`LynxUIOverlayNGShadowNode$$PropsSetter`

open class `OverlayShadowNodeNG$$PropsSetter`: `LynxUIOverlayNGShadowNode$$PropsSetter`() {
    /**
     * Declares no keys of its own, so every prop goes to the overlay node setter.
     */
    final override fun b(node: ShadowNode?, key: String?, props: d1_2?) {
        super.b(node, key, props)
    }
}
