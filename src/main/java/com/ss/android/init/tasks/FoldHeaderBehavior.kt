/*
 * Maps the "x-foldview-header-pro" element tag to LynxFoldHeader; each createUI call returns a new
 * header built only from the given context.
 */
package com.ss.android.init.tasks

import com.bytedance.ies.xelement.viewpager.childitem.LynxFoldHeader
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI

class FoldHeaderBehavior : Behavior("x-foldview-header-pro", false, false, false) {
    override fun createUI(context: LynxContext): LynxUI<*> {
        return LynxFoldHeader(context)
    }
}
