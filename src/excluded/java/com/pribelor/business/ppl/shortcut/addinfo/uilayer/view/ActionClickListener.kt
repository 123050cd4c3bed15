/*
 * Sends its fixed action to the panel view's reduce callback each time the view is clicked.
 */
package com.pribelor.business.ppl.shortcut.addinfo.uilayer.view

import android.view.View
import photo.upload.Action

class ActionClickListener(val view:AddInfoShortcutView, val clickAction: Action) : View.OnClickListener {

    override fun onClick(v: View?) {
        view.reduce.invoke(clickAction)
    }

}
