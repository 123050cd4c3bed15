/*
 * On click, joins each item of the dialog's data list into one newline-terminated string, passes
 * it to the debug copy service and shows a success toast.
 */
package com.pribelor.business.fullpage.debug

import android.view.View
import app.debug2.DebugServiceProxy
import app.toast.ToastManager

class CopyDebugInfoClickListener(private val dialog: DebugInfoDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dataList = dialog.dataList
        with(StringBuffer()) {
            dataList.forEach { info ->
                this.append(info).append("\n")
            }.also {
                DebugServiceProxy.instance.debugCopy(toString())
                ToastManager.ToastBuilderFactory.create().showPositive("Copy successfully")
            }
        }
    }
}
