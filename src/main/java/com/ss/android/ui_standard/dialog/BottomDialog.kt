/*
 * Dialog pinned to the bottom of the screen and stretched to the full display width.
 */
package com.ss.android.ui_standard.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity

/**
 * 底部弹窗dialog对话框
 */
open class BottomDialog(context: Context, themeResId: Int = 0) : BaseDialog(context, themeResId) {
     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate so the dialog's window is already set up.
        window?.setGravity(Gravity.BOTTOM)
        // Whole display width in pixels, not the parent view's width.
        var metrics = context.getResources().getDisplayMetrics().widthPixels;
         window?.attributes?.width = metrics
    }
}
