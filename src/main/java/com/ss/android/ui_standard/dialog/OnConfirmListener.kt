/*
 * Confirm callback; implementers must handle a range, while the string form defaults to nothing.
 */
package com.ss.android.ui_standard.dialog

interface OnConfirmListener {
    fun onConfirmCallback(currentValue: String) {}
    fun onConfirmCallback(range: IntArray)
}
