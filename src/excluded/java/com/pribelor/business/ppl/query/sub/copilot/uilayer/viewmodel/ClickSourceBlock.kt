/*
 * Handles a click on a source in a Normal state. While the view model reports generation in
 * progress, it emits the toast_answer_is_generating toast. Otherwise it hands the action's key and
 * source to the repository's clickSource.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState

import com.ss.base.util.ResourceUtils
import com.ss.commonbusiness.context.mvi.contract.common.CommonUIEvent

class ClickSourceBlock(
    private val viewModel: CopilotViewModel,
    private val action: UIAction.opeartor_action_click_source
) : (UIState.Normal) -> Unit {

    override fun invoke(p1: UIState.Normal) {
        if (viewModel.isGenerating(p1)) {
            viewModel.autoEmitEvent(
                CommonUIEvent.ShowToast(ResourceUtils.getString(R.string.toast_answer_is_generating))
            )
        } else {
            viewModel.repository.clickSource(
                action.key,
                action.source
            )
        }
    }
}
