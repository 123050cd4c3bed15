/*
 * When the observed flag is true, launches handleCanShowModelListPush in the view model's scope; a
 * false flag is ignored.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CanShowModelListObserver(private val model: CopilotViewModel) : (Boolean) -> Unit {
    override fun invoke(canShow: Boolean) {
        if (canShow) {
            model.viewModelScope.launch {
                handleCanShowModelListPush(model)
            }
        }
    }
}
