/*
 * Forwards membership state changes to the view model. dispatchMembershipSubscriptionChanged runs
 * in viewModelScope, so the work is cancelled when the view model is cleared.
 */
package com.pribelor.business.concurrent_solving.result

import androidx.lifecycle.viewModelScope
import app.membership.PlusStateListener
import kotlinx.coroutines.launch

internal class CyroTorPlusStateChangeListener(
    private val viewModel: CyroTorViewModel
) : PlusStateListener {
    override fun onPlusStateChanged(isPlus: Boolean) {
        viewModel.viewModelScope.launch {
            dispatchMembershipSubscriptionChanged(viewModel, isPlus)
        }
    }
}
