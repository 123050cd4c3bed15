/*
 * A dialog whose show and hide calls can be switched off; a disabled call is silently ignored, and
 * other calls such as dismiss are not affected.
 */
package com.pribelor.business.fullpage.query.view.stem.popup

import android.content.Context
import com.bytedance.android.ehi.ui.view.dialog.EdgeToEdgeDialog
import com.ss.android.common.utility.edgetoedge.SystemBarStyle

class ToggleableDialog(
    context: Context,
    statusBarStyle: SystemBarStyle,
    navigationBarStyle: SystemBarStyle,
) :  EdgeToEdgeDialog(
    context,
    statusBarStyle = statusBarStyle,
    navigationBarStyle = navigationBarStyle) {

    /**
     * Both flags start true, so the dialog behaves like a plain one until they are changed.
     */
    var showEnabled:Boolean = true
    var hideEnabled:Boolean = true

    override fun show() {
        if (showEnabled) {
            super.show()
        }
    }

    override fun hide() {
        if (hideEnabled) {
            super.hide()
        }
    }


}
