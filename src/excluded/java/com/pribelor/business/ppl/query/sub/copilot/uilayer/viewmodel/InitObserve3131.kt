/*
 * Dispatches ModelUpdated with the model id of key, which must be an ItemKey.Model or the cast
 * throws.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState

fun CopilotViewModel.initObserve3131(key: UIState.Normal.ItemKey) {
    dispatch(UIAction.ModelUpdated((key as UIState.Normal.ItemKey.Model).modelId))
}
