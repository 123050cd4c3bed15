package com.ss.android.init.tasks

import com.zenlafen.sytetia.util.LynxSyteTia
import com.zenlafen.tasm.behavior.Behavior
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.ui.LynxUI

/**
 * UI creation is delegated to the shared LynxSyteTia instance for each "sytetia-view" element.
 */
class SytetiaViewBehavior : Behavior("sytetia-view", false, false, false) {
    override fun createUI(context: LynxContext): LynxUI<*> {
        return LynxSyteTia.inst ().createUI(context)
    }
}
