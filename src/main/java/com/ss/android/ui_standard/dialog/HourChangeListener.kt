/*
 * Copies the picker's new index into the dialog's hour string, e.g. index 7 gives "7".
 */
package com.ss.android.ui_standard.dialog

import com.ss.android.ui_standard.numberpicker.NumberPicker

class HourChangeListener(
    private val dialog: TimePickerDialog,
    private val hourArray: Array<String>
) : NumberPicker.OnValueChangedListener {
    override fun onValueChanged(picker: NumberPicker?, i: Int) {
        dialog.hour = hourArray[i]
    }
}
