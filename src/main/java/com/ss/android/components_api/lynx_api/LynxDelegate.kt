package com.ss.android.components_api.lynx_api

import android.app.Activity
import android.app.Dialog
import com.ss.android.components_impl.lynx_impl.LynxHalfScreenDialog

/**
 * The Lynx service's half-screen launcher: shows the page in the app's [LynxHalfScreenDialog] at the
 * given height; [onDismiss] runs when it closes.
 */
object LynxDelegate {
    fun launchHalfScreen(
        activity: Activity,
        height: Int,
        url: String,
        channel: String,
        bundle: String,
        data: String,
        onDismiss: () -> Unit,
    ): Dialog = LynxHalfScreenDialog(activity, height, url, channel, bundle, data, onDismiss).apply { show() }
}
