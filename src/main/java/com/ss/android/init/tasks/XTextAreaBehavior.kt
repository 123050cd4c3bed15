/*
 * Maps the "x-textarea" tag to LynxTextAreaView for rendering and to AutoHeightInputShadowNode for
 * its shadow node, unlike the plain "textarea" behavior, which overrides only createUI.
 */
package com.ss.android.init.tasks

import com.bytedance.ies.xelement.input.AutoHeightInputShadowNode
import com.bytedance.ies.xelement.input.LynxTextAreaView
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.tasm.behavior.ui.LynxUI

class XTextAreaBehavior : Behavior("x-textarea", false, false, false) {
    override fun createUI(context: LynxContext): LynxUI<*> {
        return LynxTextAreaView(context)
    }

    override fun createShadowNode(): ShadowNode {
        return AutoHeightInputShadowNode()
    }
}
