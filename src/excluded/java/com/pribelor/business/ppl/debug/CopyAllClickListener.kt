/*
 * Joins every line of the dialog's data list, each followed by a newline, passes the text to the
 * debug service's copy call and shows a positive toast.
 */
package com.pribelor.business.ppl.debug

import android.view.View

import app.debug2.DebugServiceProxy
import app.toast.ToastManager

class CopyAllClickListener(private val dialog: DebugInfoDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        StringBuffer().apply {
            dialog.dataList.forEach {
                append(it)
                append("\n")
            }
        }.toString().also {
            DebugServiceProxy.instance.debugCopy(it)
            ToastManager.showPositive(ToastManager.Config.create(), "Copy successfully")
        }
    }
}
