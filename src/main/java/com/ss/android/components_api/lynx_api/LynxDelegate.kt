package com.ss.android.components_api.lynx_api

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

/**
 * Stand-in for the Lynx half-screen container (the Lynx renderer is not rebuilt): a bottom dialog of
 * the given height that shows the page's title; [onDismiss] runs when it closes.
 */
object LynxDelegate {
    fun launchHalfScreen(
        activity: Activity,
        height: Int,
        url: String,
        title: String,
        bundle: String,
        data: String,
        onDismiss: () -> Unit,
    ): Dialog = Dialog(activity).apply {
        setContentView(TextView(activity).apply { text = title })
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        setOnDismissListener { onDismiss() }
        show()
    }
}
