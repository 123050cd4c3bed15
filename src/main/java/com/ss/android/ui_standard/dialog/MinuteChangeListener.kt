/*
 * Copies the picker's new index into the dialog's minute string, so index 5 gives the padded "05".
 */
package com.ss.android.ui_standard.dialog

import com.ss.android.ui_standard.numberpicker.NumberPicker

class MinuteChangeListener(
    private val dialog: TimePickerDialog,
    private val minuteArray: Array<String>
) : NumberPicker.OnValueChangedListener {
    override fun onValueChanged(picker: NumberPicker?, i: Int) {
        dialog.minute = minuteArray[i]
    }
}
