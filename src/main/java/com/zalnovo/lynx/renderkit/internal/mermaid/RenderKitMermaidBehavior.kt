/*
 * Registers the renderkit-mermaid-view tag with Lynx. Both createUI overloads return a new
 * RenderKitMermaidUI, and the second ignores propsHolder.
 */
package com.zalnovo.lynx.renderkit.internal.mermaid

import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI

class RenderKitMermaidBehavior : Behavior(
    "renderkit-mermaid-view",
    false,
    false,
    false,
) {
    override fun createUI(context: LynxContext): LynxUI<*> = RenderKitMermaidUI(context)

    override fun createUI(
        context: LynxContext,
        propsHolder: Any?,
    ): LynxUI<*> = RenderKitMermaidUI(context)
}
