/*
 * A Runnable posted from InputActionSheet.onResume that gives the input view focus when it exists.
 */
package com.ss.android.ui_standard.bottomsheet

internal class ShowKeyboardTask(
  private val sheet: InputActionSheet
) : Runnable {
  override fun run() {
    sheet.inputView?.setInputFocus(true)
  }
}
