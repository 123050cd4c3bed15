/*
 * Runs ScrollToSelectedModelLambda through ExtensionUtils.safeCall with a null fallback. This lets
 * the scroll be posted as a Runnable, with the view, selected model and list fixed when the
 * Runnable is built.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch.ModelSwitchItemData
import com.ss.android.common.utility.extension.ExtensionUtils

class ModelSwitchScrollRunnable(
    val view: CopilotView,
    val selectedModel: UIState.Normal.ModelType,
    val modelList: List<ModelSwitchItemData>
) : Runnable {
    override fun run() {
        ExtensionUtils.safeCall(ScrollToSelectedModelLambda(view, selectedModel, modelList), null)
    }
}
