/*
 * A no-argument callback that sends the confirm action to the owning view's reduce each time it
 * runs.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer.view

import app.photo.state.PhotoPickerAction

internal class AddInfoShortcutViewConfirmCallback(private val owner: AddInfoShortcutView) :
    () -> Unit {

    override fun invoke() {
        owner.reduce(PhotoPickerAction.ClickConfirmAction)
    }
}
