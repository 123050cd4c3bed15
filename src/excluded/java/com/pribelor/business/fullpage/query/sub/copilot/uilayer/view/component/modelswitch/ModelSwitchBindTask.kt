/*
 * Runnable that executes a ModelSwitchBindAction for its holder through ExtensionUtils.runSafely,
 * passing null.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch

import com.ss.android.common.utility.extension.ExtensionUtils

class ModelSwitchBindTask(val holder: ModelSwitchItemViewHolder) : Runnable {
    override fun run() {
        ExtensionUtils.runSafely(ModelSwitchBindAction(holder), null)
    }
}
