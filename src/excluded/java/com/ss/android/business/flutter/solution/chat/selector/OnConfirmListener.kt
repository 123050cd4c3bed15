/*
 * Receives the confirmed value from ItemPickerDialog as an integer string.
 */
package com.ss.android.business.flutter.solution.chat.selector

interface OnConfirmListener {

    fun onConfirmCallback(currentValue: String)

}
