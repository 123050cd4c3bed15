/*
 * A Dialog themed with edge_to_edge_dialog; at construction its window's system bars are made
 * transparent using the given status and navigation bar styles, and this is skipped when window is
 * null.
 */
package com.bytedance.android.ehi.ui.view.dialog

import android.app.Dialog
import android.content.Context
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.edgetoedge.SystemBarStyle
import com.ss.android.common.utility.edgetoedge.setTransparentSystemBars

open class EdgeToEdgeDialog(
    context: Context,
    statusBarStyle: SystemBarStyle,
    navigationBarStyle: SystemBarStyle
) : Dialog(context, R.style.edge_to_edge_dialog) {

    init {
        window?.let {
            it.setTransparentSystemBars(statusBarStyle, navigationBarStyle)
        }
    }
}
