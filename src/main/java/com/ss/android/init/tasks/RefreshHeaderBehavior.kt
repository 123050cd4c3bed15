/*
 * Maps the "x-refresh-header" element tag to LynxRefreshHeader; each createUI call returns a new
 * header built only from the given context.
 */
package com.ss.android.init.tasks

import com.bytedance.ies.xelement.LynxRefreshHeader
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI

class RefreshHeaderBehavior : Behavior("x-refresh-header", false, false, false) {
    override fun createUI(context: LynxContext): LynxUI<*> {
        return LynxRefreshHeader(context)
    }
}
