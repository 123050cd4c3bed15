/*
 * Maps the "x-refresh-footer" element tag to LynxRefreshFooter; each createUI call returns a new
 * footer built only from the given context.
 */
package com.ss.android.init.tasks

import com.bytedance.ies.xelement.LynxRefreshFooter
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI

class RefreshFooterBehavior : Behavior("x-refresh-footer", false, false, false) {
    override fun createUI(context: LynxContext): LynxUI<*> {
        return LynxRefreshFooter(context)
    }
}
