/*
 * Maps the "x-foldview-toolbar-pro" element tag to LynxFoldToolbar; each createUI call returns a
 * new toolbar built only from the given Lynx context.
 */
package com.ss.android.init.tasks

import com.bytedance.ies.xelement.viewpager.childitem.LynxFoldToolbar
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI

class FoldToolbarBehavior : Behavior("x-foldview-toolbar-pro", false, false, false) {
    override fun createUI(context: LynxContext): LynxUI<*> {
        return LynxFoldToolbar(context)
    }
}
