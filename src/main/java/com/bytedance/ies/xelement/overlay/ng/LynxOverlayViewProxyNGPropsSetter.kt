/*
 * Declares no props for the overlay proxy view. The final setProperty sends every key straight to
 * the LynxUIOverlayNG setter.
 */
package com.bytedance.ies.xelement.overlay.ng

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.xelement.overlay.`LynxUIOverlayNG$$PropsSetter`

open class `LynxOverlayViewProxyNG$$PropsSetter`: `LynxUIOverlayNG$$PropsSetter`() {
    final override fun setProperty(ui: LynxBaseUI?, key: String, props: StylesDiffMap?) {
        super.setProperty(ui, key, props)
    }
}
