/*
 * Maps the "input" element tag to LynxInputView, the same UI class XInputBehavior uses for
 * "x-input", built from the given context.
 */
package com.ss.android.init.tasks

import com.bytedance.ies.xelement.input.LynxInputView
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI

class InputBehavior : Behavior("input", false, false, false) {
    override fun createUI(context: LynxContext): LynxUI<*> {
        return LynxInputView(context)
    }
}
