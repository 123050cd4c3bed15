/*
 * Returns the view model's current UI state, or null without a view model.
 */
package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.CyroTorUiState

internal class UiStateProvider(
    private val fragment: CyroTorFragment,
) : () -> CyroTorUiState? {
    override fun invoke(): CyroTorUiState? =
        fragment.viewModel?.uiState?.value
}
