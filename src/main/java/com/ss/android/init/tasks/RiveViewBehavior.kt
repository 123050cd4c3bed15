/*
 * Maps the "rive-view" element tag to LynxRiveView; each createUI call returns a new view built
 * only from the given context.
 */
package com.ss.android.init.tasks

import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI
import com.ss.android.lynx_core.rive.LynxRiveView

class RiveViewBehavior : Behavior("rive-view", false, false, false) {
    override fun createUI(context: LynxContext): LynxUI<*> {
        return LynxRiveView(context)
    }
}
