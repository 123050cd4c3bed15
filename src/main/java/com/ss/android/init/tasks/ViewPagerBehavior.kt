/*
 * Maps the "x-viewpager-pro" element tag to LynxViewPager; each createUI call returns a new pager
 * built only from the given context.
 */
package com.ss.android.init.tasks

import com.bytedance.ies.xelement.viewpager.LynxViewPager
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI

class ViewPagerBehavior : Behavior("x-viewpager-pro", false, false, false) {
    override fun createUI(context: LynxContext): LynxUI<*> {
        return LynxViewPager(context)
    }
}
