/*
 * Maps the "x-blur-view" element tag to UIBlurView, so createUI returns a new UIBlurView built
 * from the given context and null.
 */
package com.ss.android.init.tasks

import com.bytedance.ies.xelement.blur.UIBlurView
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI

class BlurViewBehavior : Behavior("x-blur-view", false, false, false) {
    override fun createUI(context: LynxContext): LynxUI<*> {
        return UIBlurView(context, null)
    }
}
