/*
 * Maps the "x-foldview-pro" element tag to LynxFoldView; each createUI call returns a new instance
 * built from the given context and null.
 */
package com.ss.android.init.tasks

import com.bytedance.ies.xelement.viewpager.LynxFoldView
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI

class FoldViewBehavior : Behavior("x-foldview-pro", false, false, false) {
    override fun createUI(context: LynxContext): LynxUI<*> {
        return LynxFoldView(context, null)
    }
}
