/*
 * On window focus gain, posts a task that focuses the sheet's input. Focus loss or a missing input
 * view does nothing.
 */
package com.ss.android.ui_standard.bottomsheet

import android.view.ViewTreeObserver

internal class WindowFocusListener(
  private val sheet: InputActionSheet,
) : ViewTreeObserver.OnWindowFocusChangeListener {
  override fun onWindowFocusChanged(hasFocus: Boolean) {
    sheet.inputView?.takeIf { hasFocus }?.run {
      this.post(ShowKeyboardOnFocusTask(sheet))
    }
  }
}
