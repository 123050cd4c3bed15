/*
 * A click listener that passes the fixed PhotoPickerAction given at construction to the owner's
 * reduce.
 */
package com.pribelor.business.fullpage.shortcut.addinfo.uilayer.view

import android.view.View
import app.photo.state.PhotoPickerAction

class ClickActionListener(val owner: AddInfoShortcutView, val clickAction: PhotoPickerAction) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.reduce(clickAction)
    }
}
