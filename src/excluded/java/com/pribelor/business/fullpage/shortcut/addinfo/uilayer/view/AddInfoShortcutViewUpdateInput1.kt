package com.pribelor.business.fullpage.shortcut.addinfo.uilayer.view

import state.UiState

internal class AddInfoShortcutViewUpdateInput1(private val owner: AddInfoShortcutView,
                                               private val newUiState: UiState) :
    () -> Unit {

    override fun invoke() {
        // Puts the cursor after the last character of the new input. An empty input puts it at 0.
        owner.binding.inputEditText.setSelection(newUiState.input.length)
    }
}
