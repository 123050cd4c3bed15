package com.ss.android.common.utility.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard: from the given view's window, else from the activity's focused view or
 * its window.
 */
object KeyBoardUtils {
    @JvmStatic
    fun hideKeyboard(context: Context?, view: View?) {
        val token = view?.windowToken
            ?: (context as? Activity)?.let { (it.currentFocus ?: it.window?.decorView)?.windowToken }
            ?: return
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            ?: view?.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            ?: return
        imm.hideSoftInputFromWindow(token, 0)
    }

    @JvmStatic
    fun hideKeyboard(context: Context?) = hideKeyboard(context, null)

    @JvmStatic
    fun hideKeyBoard(context: Context?) = hideKeyboard(context, null)

    @JvmStatic
    fun hideSoftKeyboard(context: Context?) = hideKeyboard(context, null)
}
