/*
 * Sends the back-click action to the owning view's reduce whenever the wrapped click fires; the
 * clicked view is ignored.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer.view

import android.view.View
import app.photo.state.PhotoPickerAction

internal class AddInfoShortcutViewBackClick(private val owner: AddInfoShortcutView) :
    (View) -> Unit {

    override fun invoke(view: View) {
        owner.reduce(PhotoPickerAction.ClickBackAction)
    }
}
