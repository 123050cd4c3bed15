/*
 * Places the owner's input cursor at the length of newUiState.input, so "abc" puts it at 3.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer.view

import app.photo.state.UIState

internal class AddInfoShortcutViewMoveCursorToEnd(private val owner: AddInfoShortcutView,
                                               private val newUiState: UIState) :
    () -> Unit {

    override fun invoke() {
        owner.binding.inputEdit.setSelection(newUiState.input.length)
    }
}
