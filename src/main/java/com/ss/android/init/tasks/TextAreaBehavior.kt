/*
 * Maps the "textarea" element tag to LynxTextAreaView without overriding createShadowNode, unlike
 * XTextAreaBehavior for "x-textarea".
 */
package com.ss.android.init.tasks

import com.bytedance.ies.xelement.input.LynxTextAreaView
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI

class TextAreaBehavior : Behavior("textarea", false, false, false) {
    override fun createUI(context: LynxContext): LynxUI<*> {
        return LynxTextAreaView(context)
    }
}
