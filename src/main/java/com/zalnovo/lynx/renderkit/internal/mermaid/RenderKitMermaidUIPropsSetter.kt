/*
 * Routes Lynx prop updates for RenderKitMermaidUI. source and content-description are read as
 * strings and passed to its setters, and every other name falls through to the base setter.
 */
package com.zalnovo.lynx.renderkit.internal.mermaid

import com.zenlafen.tasm.behavior.StylesDiffMap
import com.zenlafen.tasm.behavior.ui.LynxBaseUI
import com.zenlafen.tasm.behavior.ui.`LynxUI$$PropsSetter`

class `RenderKitMermaidUI$$PropsSetter` : `LynxUI$$PropsSetter`() {
    override fun setProperty(lynxBaseUI: LynxBaseUI, name: String, props: StylesDiffMap) {
        // The cast throws ClassCastException if this setter receives any other UI type.
        val ui = lynxBaseUI as RenderKitMermaidUI
        when (name) {
            "source" -> ui.setSource(props.getString(name))
            "content-description" -> ui.setMermaidContentDescription(props.getString(name))
            else -> super.setProperty(lynxBaseUI, name, props)
        }
    }
}
