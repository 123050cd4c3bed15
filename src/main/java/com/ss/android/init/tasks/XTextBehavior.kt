/*
 * Maps the "x-text" tag to a LynxTextShadowNode on the shadow-node side and a LynxTextUI on the UI
 * side, each built fresh on every call with no extra configuration.
 */
package com.ss.android.init.tasks

import com.bytedance.ies.xelement.text.text.LynxTextShadowNode
import com.bytedance.ies.xelement.text.text.LynxTextUI
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.shadow.ShadowNode
import com.zenlafen.tasm.behavior.ui.LynxUI

class XTextBehavior : Behavior("x-text", false, false, false) {
    override fun createShadowNode(): ShadowNode {
        return LynxTextShadowNode()
    }

    override fun createUI(context: LynxContext): LynxUI<*> {
        return LynxTextUI(context)
    }
}
