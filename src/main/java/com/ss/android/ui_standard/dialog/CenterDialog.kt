package com.ss.android.ui_standard.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity

/**
 * A dialog shown in the middle of the screen, in the given theme.
 */
open class CenterDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    Dialog(context, themeResId) {
    init {
        window?.setGravity(Gravity.CENTER)
    }
}
