/*
 * Maps the "x-refresh-view" element tag to LynxPullRefreshView; each createUI call returns a new
 * view built from the given context and null.
 */
package com.ss.android.init.tasks

import com.bytedance.ies.xelement.LynxPullRefreshView
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI

class PullRefreshViewBehavior : Behavior("x-refresh-view", false, false, false) {
    override fun createUI(context: LynxContext): LynxUI<*> {
        return LynxPullRefreshView(context, null)
    }
}
