/*
 * Maps the "x-viewpager-item-pro" element tag to LynxViewpagerItem; each createUI call returns a
 * new item built only from the given context.
 */
package com.ss.android.init.tasks

import com.bytedance.ies.xelement.viewpager.childitem.LynxViewpagerItem
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI

class ProViewpagerItemBehavior : Behavior("x-viewpager-item-pro", false, false, false) {
    override fun createUI(context: LynxContext): LynxUI<*> {
        return LynxViewpagerItem(context)
    }
}
