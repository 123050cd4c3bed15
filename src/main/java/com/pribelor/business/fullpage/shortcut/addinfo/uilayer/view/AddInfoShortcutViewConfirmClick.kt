/*
 * Sends the confirm action to the owning view's reduce on each click, whatever view was clicked.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer.view

import android.view.View
import app.photo.state.PhotoPickerAction

internal class AddInfoShortcutViewConfirmClick(private val owner: AddInfoShortcutView) :
    (View) -> Unit {

    override fun invoke(view: View) {
        owner.reduce(PhotoPickerAction.ClickConfirmAction)
    }
}
