/*
 * Lets callers toggle a dialog's loading state, check it and close it.
 */
package com.ss.android.ui_standard.dialog

interface ILoadingDialog {

    fun showLoading()

    fun hideLoading()

    fun isShowing(): Boolean

    fun dismiss()
}
