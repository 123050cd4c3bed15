/*
 * Declares no props for the overlay shadow node. The final setProperty passes every key straight
 * to the LynxUIOverlayNGShadowNode setter.
 */
package com.bytedance.ies.xelement.overlay.ng

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.xelement.overlay.`LynxUIOverlayNGShadowNode$$PropsSetter`

open class `OverlayShadowNodeNG$$PropsSetter`: `LynxUIOverlayNGShadowNode$$PropsSetter`() {
    final override fun setProperty(node: ShadowNode?, key: String, props: StylesDiffMap?) {
        super.setProperty(node, key, props)
    }
}
