/*
 * Registers the x-renderkit-markdown tag: one method builds a RenderKitMarkdownShadowNode, and two
 * build a RenderKitMarkdownUI from the given context.
 */
package com.zalnovo.lynx.renderkit.internal.markdown

import com.zenlafen.tasm.behavior.a_2
import com.zenlafen.tasm.behavior.r_2
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.tasm.behavior.ui.LynxUI

/**
 * Custom Lynx behavior for `<x-renderkit-markdown>` that creates the RenderKit
 * shadow node and UI.
 */
internal class RenderKitMarkdownBehavior : a_2("x-renderkit-markdown", false, true, false) {

    override fun c(): ShadowNode {
        return RenderKitMarkdownShadowNode()
    }

    override fun d(context: r_2): LynxUI<*> {
        return RenderKitMarkdownUI(context, null)
    }

    /**
     * Unlike d, this forwards the caller's extra data instead of null.
     */
    override fun e(context: r_2, extraData: Any?): LynxUI<*> {
        return RenderKitMarkdownUI(context, extraData)
    }
}
