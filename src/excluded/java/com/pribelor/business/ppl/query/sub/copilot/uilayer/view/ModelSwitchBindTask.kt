/*
 * Runnable that CopilotView posts after submitting a new switcher list. When run, it scrolls the
 * switcher to the given key inside safeRun.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelswitch.ModelSwitchItemData
import com.ss.android.common.utility.extension.safeRun

class ModelSwitchBindTask(
    val owner: CopilotView,
    val modelKey: UIState.Normal.ModelKeyState?,
    val modelList: List<ModelSwitchItemData>
) : Runnable {
    override fun run() {
        safeRun({ owner.modelSwitcherAreaUpdate(modelKey, modelList) }, null)
    }
}
